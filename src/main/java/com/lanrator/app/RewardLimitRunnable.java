/*
 * Sets the daily reward lock. It acts only when no "reward_limit" time is stored yet and
 * countReward is above 9, so the check starts at the tenth reward. It then saves now plus 24 hours
 * in milliseconds and cancels its own timer task, and later runs with the key present do nothing.
 */
package com.lanrator.app;

import java.util.Calendar;

class RewardLimitRunnable implements Runnable {
    final RewardLimitTask task;

    RewardLimitRunnable(RewardLimitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.activity.prefsCountdown.contains("reward_limit")) {
            if (task.activity.countReward > 9d) {
                task.activity.calendar = Calendar.getInstance();
                task.activity.calendar.add(Calendar.HOUR, 24);
                task.activity.prefsCountdown.edit().putString("reward_limit", String.valueOf(task.activity.calendar.getTimeInMillis()))
                        .commit();
                task.cancel();
            }
        }
    }
}
