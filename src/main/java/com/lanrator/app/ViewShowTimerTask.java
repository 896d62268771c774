/*
 * TimerTask that reveals a view after a delay. Timer runs it on a background thread, so it posts
 * ViewShowRunnable to the UI thread, which may change the view's visibility.
 */
package com.lanrator.app;

import android.view.View;

import java.util.TimerTask;

class ViewShowTimerTask extends TimerTask {
    final ProfileSettingActivity activity;
    private final View view;

    ViewShowTimerTask(ProfileSettingActivity profileSettingActivity, View view) {
        this.activity = profileSettingActivity;
        this.view = view;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new com.lanrator.app.ViewShowRunnable(this, this.view));
    }
}
