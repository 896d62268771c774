/*
 * Continues on the UI thread after the old-picture delete request gets any HTTP response, by
 * starting the new upload through uploadIcon.
 */
package com.lanrator.app;

class DeleteSuccessRunnable2 implements Runnable {
    final OldProfileDeleteCallback callback;

    DeleteSuccessRunnable2(OldProfileDeleteCallback oldProfileDeleteCallback) {
        this.callback = oldProfileDeleteCallback;
    }

    @Override
    public void run() {
        this.callback.uploadRunnable.task.activity.uploadIcon();
    }
}
