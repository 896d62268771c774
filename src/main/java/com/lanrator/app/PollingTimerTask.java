/*
 * On each Timer tick, hands the work to the UI thread, because PollingUiUpdater changes views and
 * views may only be touched there.
 */
package com.lanrator.app;

import java.util.TimerTask;

class PollingTimerTask extends TimerTask {
    final HomeActivity activity;

    PollingTimerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PollingUiUpdater(this));
    }
}
