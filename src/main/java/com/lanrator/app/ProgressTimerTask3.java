/*
 * TimerTask that runs on the timer thread and hands each tick to ProgressUpdateRunnable4 on the
 * activity's UI thread, where views may be changed.
 */
package com.lanrator.app;

import java.util.TimerTask;

class ProgressTimerTask3 extends TimerTask {
    final PrivacyploicyActivity activity;

    ProgressTimerTask3(PrivacyploicyActivity privacyploicyActivity) {
        this.activity = privacyploicyActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.activity.runOnUiThread(new ProgressUpdateRunnable4(this));
    }
}
