package com.lanrator.app;

import android.content.Context;

class ThumbnailStatusRunnable implements Runnable {
    final ThumbnailUploadCallback owner;
    private final boolean success;
    ThumbnailStatusRunnable(ThumbnailUploadCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }
    /**
     * Picks the toast text from the 2xx flag; nothing else on the screen changes.
     */
    @Override public void run() {
        Context context = owner.activity.getApplicationContext();
        String message;
        if (success) {
            message = "\u2705\ufe0f successful";
        } else {
            message = "\u274c\ufe0f Failed";
        }
        AppUtils.showToast(context, message);
    }
}
