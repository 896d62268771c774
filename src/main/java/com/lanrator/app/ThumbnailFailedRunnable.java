package com.lanrator.app;

class ThumbnailFailedRunnable implements Runnable {
    final ThumbnailUploadCallback owner;
    ThumbnailFailedRunnable(ThumbnailUploadCallback owner) {
        this.owner = owner;
    }
    /**
     * Shows a failure toast when the request never got a response.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c\ufe0f Failed");
    }
}
