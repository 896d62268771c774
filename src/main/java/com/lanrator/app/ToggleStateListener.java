/*
 * Flips isCommentsEnabled on each click and labels adsActionButton "On" or "Off" to match, after
 * running _bounceclick on that button.
 */
package com.lanrator.app;

import android.view.View;

class ToggleStateListener implements View.OnClickListener {

    final PostActivity activity;

    ToggleStateListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity._bounceclick(this.activity.adsActionButton);
        // Example: true becomes false with the label Off, and the next click restores true with
        // On.
        if (this.activity.isCommentsEnabled) {
            this.activity.adsActionButton.setText("Off");
            this.activity.isCommentsEnabled = false;
        } else {
            this.activity.adsActionButton.setText("On");
            this.activity.isCommentsEnabled = true;
        }
    }
}
