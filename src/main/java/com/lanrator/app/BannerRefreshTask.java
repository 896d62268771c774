/*
 * Timer callback that moves from the timer thread to the UI thread by posting a BannerLoadTask.
 */
package com.lanrator.app;

import java.util.TimerTask;

class BannerRefreshTask extends TimerTask {
    final VideoplayerviewActivity activity;

    BannerRefreshTask(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BannerLoadTask(this));
    }
}
