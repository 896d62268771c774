package com.lanrator.app;

import android.view.View;

class ProgressUpdateRunnable4 implements Runnable {
    final ProgressTimerTask3 timerTask;

    ProgressUpdateRunnable4(ProgressTimerTask3 progressTimerTask3) {
        this.timerTask = progressTimerTask3;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Once the load progress reaches 100, it hides the bar and cancels the refresh task. Otherwise
        // it copies the web view's load progress.
        if (this.timerTask.activity.loadingBar.getProgress() == 100) {
            this.timerTask.activity.loadingBar.setVisibility(View.GONE);
            this.timerTask.activity.refreshTask.cancel();
            return;
        }
        this.timerTask.activity.loadingBar.setProgress(this.timerTask.activity.policyWebView.getProgress());
    }
}
