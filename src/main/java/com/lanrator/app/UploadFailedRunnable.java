package com.lanrator.app;

class UploadFailedRunnable implements Runnable {
    final UploadCallback owner;
    UploadFailedRunnable(UploadCallback owner) {
        this.owner = owner;
    }
    /**
     * Network failure: show an error and hide the progress bar (8 is View.GONE).
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c Error");
        owner.activity.progressBar.setVisibility((int)(8));
    }
}
