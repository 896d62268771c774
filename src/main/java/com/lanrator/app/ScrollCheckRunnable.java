/*
 * Runs on the UI thread and asks the sheet for the next page, using the current item count as the
 * offset.
 */
package com.lanrator.app;

class ScrollCheckRunnable implements Runnable {

    final ScrollCheckTask task;

    ScrollCheckRunnable(ScrollCheckTask t) {
        this.task = t;
    }

    @Override
    public void run() {
        task.adapter.host.loadCommentsOffset(task.adapter.items.size());
    }
}
