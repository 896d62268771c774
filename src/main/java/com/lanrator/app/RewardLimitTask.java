/*
 * Timer task that posts a RewardLimitRunnable to the UI thread on each tick; that runnable cancels
 * this task once the limit is stored.
 */
package com.lanrator.app;

import java.util.TimerTask;

class RewardLimitTask extends TimerTask {
    final AdsRewardTickActivity activity;

    RewardLimitTask(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RewardLimitRunnable(this));
    }
}
