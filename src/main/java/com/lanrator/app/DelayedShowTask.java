/*
 * Timer task that makes a view visible when its timer fires.
 */
package com.lanrator.app;

import android.view.View;

import java.util.TimerTask;

class DelayedShowTask extends TimerTask {
    final IncomeActivity activity;
    private final View view;

    DelayedShowTask(IncomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // The task runs on the Timer's background thread, so the visibility change is posted to
        // the UI thread.
        this.activity.runOnUiThread(new ShowViewRunnable(this, this.view));
    }
}
