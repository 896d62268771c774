/*
 * Runs on the UI thread for each new percentage from FileRequestBody. It shows the value in
 * submitText and stores it as a string under temporaryPrefs' "true" key.
 */
package com.lanrator.app;

class UploadProgressRunnable implements Runnable {
    final FileRequestBody owner;
    private final int percent;

    UploadProgressRunnable(FileRequestBody owner, int percent) {
        this.owner = owner;
        this.percent = percent;
    }

    @Override
    public void run() {
        owner.owner.owner.activity.submitText.setText("Uploading " + percent + "%");
        owner.owner.owner.activity.temporaryPrefs.edit().putString("true", String.valueOf(percent)).commit();
    }
}
