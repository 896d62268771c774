/*
 * Runs on the UI thread each time RefreshTask2 fires and asks the activity to scheduleRetry.
 */
package com.lanrator.app;

class RefreshRunnable2 implements Runnable {
    final RefreshTask2 task;

    RefreshRunnable2(RefreshTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.scheduleRetry();
    }
}
