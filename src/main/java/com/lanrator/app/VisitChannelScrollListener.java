/*
 * Scroll listener for the channel's list. Both overrides only forward to
 * RecyclerView.OnScrollListener, so attaching it adds no scrolling behaviour of its own.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.RecyclerView;

    class VisitChannelScrollListener extends RecyclerView.OnScrollListener {
        final VisitChannelActivity activity;

        VisitChannelScrollListener(VisitChannelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
