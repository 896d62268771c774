package com.lanrator.app;

import android.widget.TextView;

class ViewRefreshRunnable implements Runnable {
    final ViewRefreshTask task;
    private final TextView view;
    
    ViewRefreshRunnable(ViewRefreshTask task, TextView view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void run() {
        task.activity.startCountdown(view);
    }
}
