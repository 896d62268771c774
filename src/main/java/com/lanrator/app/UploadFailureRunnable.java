/*
 * Runs on the UI thread after VideoUploadTask fails. It shows the failure in submitText, toasts
 * the exception message and removes the upload-progress key "true" from temporaryPrefs.
 */
package com.lanrator.app;

class UploadFailureRunnable implements Runnable {
    final VideoUploadTask owner;
    private final Exception error;

    UploadFailureRunnable(VideoUploadTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.owner.activity.submitText.setText("Video upload failed.");
        AppUtils.showToast(owner.owner.activity.getApplicationContext(), "Error: " + error.getMessage());
        owner.owner.activity.temporaryPrefs.edit().remove("true").commit();
    }
}
