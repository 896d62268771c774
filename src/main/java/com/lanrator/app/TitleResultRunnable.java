package com.lanrator.app;

class TitleResultRunnable implements Runnable {
    final TitleUpdateCallback owner;
    private final boolean success;
    private final String message;
    TitleResultRunnable(TitleUpdateCallback owner, boolean success, String message) {
        this.owner = owner;
        this.success = success;
        this.message = message;
    }
    /**
     * The bar is hidden only on success; a failed status shows the server's body after "Update
     * Failed: ".
     */
    @Override public void run() {
        if (success) {
            AppUtils.showToast(owner.activity.getApplicationContext(), "\u2705\ufe0f Title \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b");
            owner.activity.progressBar.setVisibility((int)(8));
        }
        else { AppUtils.showToast(owner.activity.getApplicationContext(), "Update Failed: " + message);
        }
    }
}
