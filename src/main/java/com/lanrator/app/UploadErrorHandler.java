/*
 * Runs on the UI thread after UploadRunnable throws: it hides the profile activity's progress bar
 * and shows an error toast.
 */
package com.lanrator.app;

import android.view.View;

class UploadErrorHandler implements Runnable {

    final UploadRunnable task;

    UploadErrorHandler(UploadRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(task.activity.getApplicationContext(), "\u274c Error");
    }
}
