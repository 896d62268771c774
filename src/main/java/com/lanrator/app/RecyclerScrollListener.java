/*
 * Scroll listener attached for HomeFeedFragment. Both callbacks only forward to the
 * RecyclerView.OnScrollListener defaults, so scrolling triggers no fragment work.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {


    RecyclerScrollListener(HomeFeedFragment fragment) {
        this.host = fragment;
    }

    final HomeFeedFragment host;

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
    }
}
