/*
 * Timer task that posts IncrementRunnable to the UI thread on each tick, so watchedMs is changed
 * only there.
 */
package com.lanrator.app;

import java.util.TimerTask;

class IncrementTimerTask extends TimerTask {

final VideoplayerviewActivity activity;

IncrementTimerTask(VideoplayerviewActivity activity) {
    this.activity = activity;
}

    @Override
    public void run() {
        activity.runOnUiThread(new IncrementRunnable(this));
    }

}
