/*
 * Timer task that, each time it fires on the timer's thread, hands an AdRefreshRunnable to the
 * fragment's activity UI thread.
 */
package com.lanrator.app;

import java.util.TimerTask;

class AdRefreshTask extends TimerTask{
    final DashboardFragment owner;
    AdRefreshTask(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void run() {
        owner.getActivity().runOnUiThread(new AdRefreshRunnable(this));
    }
}
