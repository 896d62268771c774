package com.lanrator.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler. It hides the spinner at once, then reloads from the crew list.
 */
class ChannelRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final VideoListFragment fragment;

    ChannelRefreshListener2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // All four lists are emptied, so the load callbacks treat the next responses as first
        // loads.
        fragment.videos.clear();
        fragment.items.clear();
        fragment.followers.clear();
        fragment.ads.clear();
        fragment.swipeRefresh.setRefreshing(false);
        fragment.fetchVideos(fragment.userId);
    }
}
