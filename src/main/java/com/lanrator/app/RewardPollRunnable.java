/*
 * Polls on the UI thread, once per RewardPollTask tick, for the "data" and "error" flags that the
 * ad dialogs leave in prefsData.
 */
package com.lanrator.app;

class RewardPollRunnable implements Runnable {
    final RewardPollTask task;

    RewardPollRunnable(RewardPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.clickListener.activity.prefsData.contains("data")) {
            // A "data" value of "done" means a reward was earned. The flag is removed first so the
            // next tick cannot grant it again. A ticket is then requested, count_reward is raised
            // by one and read back, for example 3.0 is stored as "4" and becomes 4.0. The poll
            // keeps running afterwards.
            if (task.clickListener.activity.prefsData.getString("data", "").equals("done")) {
                task.clickListener.activity.prefsData.edit().remove("data").commit();
                task.clickListener.activity.requestRewardTicket();
                task.clickListener.activity.prefsCountdown.edit()
                        .putString("count_reward", String.valueOf((long)
                                (task.clickListener.activity.countReward + 1d)))
                        .commit();
                task.clickListener.activity.countReward = Double.parseDouble(task.clickListener.activity.prefsCountdown.getString("count_reward", ""));
            } else {
                // Any other "data" value only closes the progress dialog; the flag stays in place
                // and polling continues.
                try {
                    task.clickListener.activity.dialog.dismiss();
                } catch (Exception e) {

                }
            }
        } else if (task.clickListener.activity.prefsData.contains("error")) {
            // An "error" flag is cleared, the poll task is cancelled and the dialog is closed. If
            // cancel throws, the catch skips the dismiss.
            try {
                task.clickListener.activity.prefsData.edit().remove("error").commit();
                task.clickListener.activity.loaderTask.cancel();
                task.clickListener.activity.dialog.dismiss();
            } catch (Exception e) {

            }
        }
    }
}
