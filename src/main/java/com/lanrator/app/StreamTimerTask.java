/*
 * Timer task made by StreamClickListener; each one-second tick posts a StreamTimerRunnable to the
 * UI thread, which cancels this task through activity.rewardTask when the run ends.
 */
package com.lanrator.app;

import java.util.TimerTask;

class StreamTimerTask extends TimerTask {
    final StreamClickListener clickListener;

    StreamTimerTask(StreamClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new StreamTimerRunnable(this));
    }
}
