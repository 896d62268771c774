/*
 * Timer task that posts ToastRunnable to the UI thread, because views can only be changed there.
 */
package com.lanrator.app;

import java.util.TimerTask;

class ToastTimerTask extends TimerTask {

final VideoplayerviewActivity activity;

ToastTimerTask(VideoplayerviewActivity activity) {
    this.activity = activity;
}

    @Override
    public void run() {
        activity.runOnUiThread(new ToastRunnable(this));
    }

}
