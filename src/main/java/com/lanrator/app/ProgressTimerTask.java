/*
 * TimerTask that, on each tick, posts a ProgressUpdateRunnable to the activity's UI thread,
 * because Timer runs tasks on its own background thread and views must be changed on the UI
 * thread.
 */
package com.lanrator.app;

import android.widget.ImageView;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final VideoplayerviewActivity activity;
    private final ImageView firstView;
    private final ImageView secondView;

    ProgressTimerTask(VideoplayerviewActivity activity, ImageView firstView, ImageView secondView) {
        super();
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        // A new runnable is made on each tick and gets the same two views.
        activity.runOnUiThread(new ProgressUpdateRunnable(this, firstView, secondView));
    }
}
