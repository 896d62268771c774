/*
 * Handles pull-to-refresh for VisitChannelActivity: it calls loadUserVideos and then at once
 * clears the refreshing state on refreshLayout.
 */
package com.lanrator.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VisitChannelActivity owner;

    ChannelRefreshListener(VisitChannelActivity visitChannelActivity) {
        this.owner = visitChannelActivity;
    }

    @Override
    public void onRefresh() {
        this.owner.loadUserVideos();
        this.owner.refreshLayout.setRefreshing(false);
    }
}
