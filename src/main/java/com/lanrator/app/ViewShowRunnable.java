/*
 * Makes the given view visible (0 is View.VISIBLE); ViewShowTimerTask runs it on the UI thread
 * after its timer fires.
 */
package com.lanrator.app;

import android.view.View;

class ViewShowRunnable implements Runnable {
    final ViewShowTimerTask task;
    private final View view;

    ViewShowRunnable(ViewShowTimerTask viewShowTimerTask, View view) {
        this.task = viewShowTimerTask;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(0);
    }
}
