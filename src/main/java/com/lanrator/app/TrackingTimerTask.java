/*
 * Timer task that moves each tick to the UI thread, where TrackingRunnable reads activity state
 * and sends the request.
 */
package com.lanrator.app;

import java.util.TimerTask;

class TrackingTimerTask extends TimerTask {

final VideoplayerviewActivity activity;

TrackingTimerTask(VideoplayerviewActivity activity) {
    this.activity = activity;
}

    @Override
    public void run() {
        activity.runOnUiThread(new TrackingRunnable(this));
    }

}
