package com.lanrator.app;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for the video list. Both callbacks only forward to the base class, so scrolling
 * triggers nothing here.
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {


    RecyclerScrollListener(VideoFeedFragment2 fragment) {
        this.host = fragment;
    }

    final VideoFeedFragment2 host;

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
    }
}
