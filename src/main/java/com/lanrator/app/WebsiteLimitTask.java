/*
 * Timer task that posts a WebsiteLimitRunnable to the UI thread on each tick; the runnable cancels
 * activity.activeTask when it writes the lock.
 */
package com.lanrator.app;

import java.util.TimerTask;

class WebsiteLimitTask extends TimerTask {
    final AdsRewardTickActivity activity;

    WebsiteLimitTask(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new WebsiteLimitRunnable(this));
    }
}
