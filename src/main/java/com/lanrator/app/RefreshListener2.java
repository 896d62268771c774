/*
 * On swipe-to-refresh, reissues the fragment's requests with its token, empties loadedVideos,
 * resets isLoading, reloads the first page and stops the spinner.
 */
package com.lanrator.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final VideoFeedFragment fragment;

    RefreshListener2(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadCreatorTotals(this.fragment.token);
        this.fragment.postEmptyRequest(this.fragment.token);
        this.fragment.loadProfileVideos();
        this.fragment.createPost(this.fragment.token);
        // The list must be empty before the first-page reload, because ListResponseHandler2
        // ignores a first page while loadedVideos has entries.
        this.fragment.loadedVideos.clear();
        this.fragment.isLoading = false;
        this.fragment.loadInitialVideos();
        // The spinner stops at once, not when the responses arrive.
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
