/*
 * Launches the timed stream mission from the timer card. It checks for a VPN and then for the
 * ten-per-day limit on countWebsite. It opens the stream page once per run, guarded by
 * rewardRecorded, and schedules a one-second StreamTimerTask on the activity's timer to count the
 * viewing time.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StreamClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    StreamClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._bounceclick(activity.cardTimer);
        if (activity.isVpnActive()) {
            AppUtils.showToast(activity.getApplicationContext(), "You use VPN");
        } else if (activity.countWebsite > 9) {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c You can only use this feature 10 times per day.");
        } else {
            // rewardRecorded stays true until StreamTimerRunnable completes the countdown, so taps
            // during a run are ignored.
            if (activity.rewardRecorded == false) {
                activity.rewardRecorded = true;
                activity.intent.setAction(Intent.ACTION_VIEW);
                activity.intent
                        .setData(Uri.parse("https://nova.example/ad2-stream"));
                // setFlags replaces whatever flags the shared intent kept from earlier uses.
                activity.intent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(activity.intent);
                activity.rewardTask = new StreamTimerTask(this);
                activity.timer.scheduleAtFixedRate(activity.rewardTask, (int) (0), (int) (1000));
            }
        }
    }
}
