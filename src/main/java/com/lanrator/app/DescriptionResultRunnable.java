package com.lanrator.app;

import android.content.Context;

class DescriptionResultRunnable implements Runnable {
    final DescriptionUpdateCallback owner;
    private final boolean success;
    private final String message;
    DescriptionResultRunnable(DescriptionUpdateCallback owner, boolean success, String message) {
        this.owner = owner;
        this.success = success;
        this.message = message;
    }
    @Override public void run() {
        Context context = owner.activity.getApplicationContext();
        // Starts as the success text and is replaced on failure; the bar hides only on success.
        String msg = "\u2705\ufe0f Description \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1015\u103c\u102e\u104b";
        if (success) {
            owner.activity.progressBar.setVisibility((int)(8));
        }
        else { msg = "Update Failed: " + message; }
        AppUtils.showToast(context, msg);
    }
}
