/*
 * Runs on the UI thread and asks the dashboard fragment, through its task, for a "banner" ad and
 * then an "mrc" ad.
 */
package com.lanrator.app;

class AdRefreshRunnable implements Runnable {
    final AdRefreshTask owner;
    AdRefreshRunnable(AdRefreshTask owner) {
this.owner = owner;
}
    @Override
    public void run() {
        owner.owner.requestBannerAd("banner");
                owner.owner.requestMrcAd("mrc");
    }
}
