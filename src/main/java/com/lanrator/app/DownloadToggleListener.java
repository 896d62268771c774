/*
 * Flips PostActivity's download setting on each click and keeps the On/Off label in step with the
 * flag, after playing the bounce effect on that label.
 */
package com.lanrator.app;

import android.view.View;

class DownloadToggleListener implements View.OnClickListener {
    final PostActivity activity;

    DownloadToggleListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity._bounceclick(activity.plusActionText);
        if (activity.isDownloadEnabled) {
            activity.plusActionText.setText("Off");
            activity.isDownloadEnabled = false;
        } else {
            activity.plusActionText.setText("On");
            activity.isDownloadEnabled = true;
        }
    }
}
