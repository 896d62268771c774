/*
 * TimerTask that moves from the timer thread to the UI thread to start ProfileUploadRunnable,
 * which touches views.
 */
package com.lanrator.app;

import java.util.TimerTask;

class ProfileUploadTask extends TimerTask {
    final ProfileSettingActivity activity;

    ProfileUploadTask(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ProfileUploadRunnable(this));
    }
}
