/*
 * Outside edit mode, each click toggles emptyVideoLayout and playback together. Hiding the layout
 * starts videoView, and showing it pauses videoView. In edit mode, clicks do nothing.
 */
package com.lanrator.app;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {

    final PostActivity activity;

    ToggleVisibilityListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!this.activity.isEditMode) {
            // Any state other than GONE, INVISIBLE included, counts as shown, so the click hides
            // the layout and starts playback.
            if (this.activity.emptyVideoLayout.getVisibility() != View.GONE) {
                this.activity.emptyVideoLayout.setVisibility(View.GONE);
                this.activity.videoView.start();
                return;
            }
            this.activity.emptyVideoLayout.setVisibility(View.VISIBLE);
            this.activity.videoView.pause();
        }
    }
}
