/*
 * Timer task that posts a WebsiteLimitCheckRunnable to the UI thread on each tick, so the limit
 * check reads and writes activity state on the main thread.
 */
package com.lanrator.app;

import java.util.TimerTask;

class WebsiteLimitCheckTask extends TimerTask {
    final AdsRewardTickActivity activity;

    WebsiteLimitCheckTask(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new WebsiteLimitCheckRunnable(this));
    }
}
