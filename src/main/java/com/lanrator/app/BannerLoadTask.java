/*
 * Runs on the UI thread and requests a banner ad, then schedules the next refresh, unless the
 * activity has finished.
 */
package com.lanrator.app;

class BannerLoadTask implements Runnable {
    final BannerRefreshTask task;

    BannerLoadTask(BannerRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.isFinished) {
            return;
        }
        task.activity.requestAdType("banner");
        task.activity.scheduleBanner();
    }
}
