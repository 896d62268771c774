/*
 * Runs on the UI thread with the upload's HTTP status. Only 201 counts as success. On success it
 * stores "account" under "data" in analysisPrefs, fills the bar and passes the image URL to
 * uploadProfile. Any other status shows a toast and hides the bar.
 */
package com.lanrator.app;

import android.view.View;

class UploadResultHandler implements Runnable {

    final UploadRunnable task;
    private final int statusCode;
    private final String baseUrl;

    UploadResultHandler(UploadRunnable task, int statusCode, String baseUrl) {
        this.task = task;
        this.statusCode = statusCode;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        if (statusCode == 201) {
            task.activity.analysisPrefs.edit().putString("data", "account").commit();
            task.activity.progressBar.setProgress(100);
            // Joins the two parts with exactly one slash: a base of "cdn/" or "cdn" with the path
            // "p.jpg" both give "cdn/p.jpg".
            String imageUrl = baseUrl.endsWith("/")
                    ? baseUrl + task.activity.storagePath
                    : baseUrl + "/" + task.activity.storagePath;
            task.activity.uploadProfile(imageUrl);
        } else {
            AppUtils.showToast(task.activity.getApplicationContext(), "\u274c Profile upload failed.");
            task.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
