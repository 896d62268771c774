package com.lanrator.app;

class DeleteSuccessRunnable implements Runnable {
    final ThumbnailDeleteCallback owner;
    DeleteSuccessRunnable(ThumbnailDeleteCallback owner) {
        this.owner = owner;
    }
    /**
     * Deletion is always followed here by uploading the new thumbnail.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\ud83d\udfe1 The original thumbnail has been deleted.");
        owner.activity.uploadThumbnail();
    }
}
