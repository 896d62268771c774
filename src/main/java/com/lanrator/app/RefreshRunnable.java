/*
 * Runs on the UI thread and hands the adapter's current items to the fragment's updateSeenVideos.
 */
package com.lanrator.app;

class RefreshRunnable implements Runnable {
    final RefreshTask task;

    RefreshRunnable(RefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.adapter.fragment.updateSeenVideos(task.adapter.items);
    }
}
