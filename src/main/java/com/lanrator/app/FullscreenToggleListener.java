/*
 * Switches the player between portrait with a fixed-height player and landscape full screen, based
 * on the activity's isFullscreen flag. Each branch flips the flag, changes the requested
 * orientation, shows or hides the header and bottom container, and sets new layout params on
 * playerContainer. Leaving full screen also calls exitFullscreen and showControls, and entering
 * calls enterFullscreen.
 */
package com.lanrator.app;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class FullscreenToggleListener implements View.OnClickListener {
    final VideoplayerviewActivity activity;

    FullscreenToggleListener(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.isFullscreen = false;
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.bottomContainer.setVisibility(View.VISIBLE);
            activity.exitFullscreen();
            // showControls runs only when leaving full screen.
            activity.showControls();
            // 215 is in dp and is turned into pixels by the display density: 430 px at density
            // 2.0, 645 px at 3.0.
            int heightPx = (int) (215 * activity.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            activity.playerContainer.setLayoutParams(params);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.enterFullscreen();
            activity.isFullscreen = true;
            activity.headerLayout.setVisibility(View.GONE);
            activity.bottomContainer.setVisibility(View.GONE);
            // MATCH_PARENT on both axes lets the player fill the landscape screen once the header
            // and bottom container are gone.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.playerContainer.setLayoutParams(params);
        }
    }
}
