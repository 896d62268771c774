/*
 * Runs on the UI thread when the request deleting the old profile picture fails: it hides the
 * progress bar (8 is View.GONE) and asks the user to check the network.
 */
package com.lanrator.app;

class DeleteFailureRunnable implements Runnable {
    final OldProfileDeleteCallback callback;

    DeleteFailureRunnable(OldProfileDeleteCallback oldProfileDeleteCallback) {
        this.callback = oldProfileDeleteCallback;
    }

    @Override
    public void run() {
        // uploadIcon is not called on this path, so the new picture is not uploaded.
        this.callback.uploadRunnable.task.activity.progressBar.setVisibility(8);
        AppUtils.showToast(this.callback.uploadRunnable.task.activity.getApplicationContext(), "❌️ Check your network connection");
    }
}
