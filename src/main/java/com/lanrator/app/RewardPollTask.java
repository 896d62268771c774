/*
 * Timer task that StartRewardClickListener schedules every second; each tick posts a
 * RewardPollRunnable to the UI thread and reaches the activity through the listener.
 */
package com.lanrator.app;

import java.util.TimerTask;

class RewardPollTask extends TimerTask {
    final StartRewardClickListener clickListener;

    RewardPollTask(StartRewardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new RewardPollRunnable(this));
    }
}
