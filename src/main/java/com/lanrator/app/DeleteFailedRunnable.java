package com.lanrator.app;

class DeleteFailedRunnable implements Runnable {
    final ThumbnailDeleteCallback owner;
    DeleteFailedRunnable(ThumbnailDeleteCallback owner) {
        this.owner = owner;
    }
    /**
     * Delete request failed outright: toast only, and no upload follows.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c\ufe0f Fail to load");
    }
}
