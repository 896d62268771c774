/*
 * Timer task that, on each tick from the Timer thread, posts RefreshRunnable2 through
 * runOnUiThread so the retry runs on the main thread.
 */
package com.lanrator.app;

import java.util.TimerTask;

class RefreshTask2 extends TimerTask {
    final AdsRewardTickActivity activity;

    RefreshTask2(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RefreshRunnable2(this));
    }
}
