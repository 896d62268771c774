/*
 * Runnable that DelayedShowTask posts to the UI thread; running it sets the stored view to
 * VISIBLE.
 */
package com.lanrator.app;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final DelayedShowTask task;
    private final View view;

    ShowViewRunnable(DelayedShowTask task, View view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
    }
}
