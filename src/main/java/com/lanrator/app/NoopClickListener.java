/*
 * Click listener holding the fragment, whose onClick does nothing when the view is clicked.
 */
package com.lanrator.app;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final VideoFeedFragment fragment;

    NoopClickListener(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
