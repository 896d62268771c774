package com.lanrator.app;

class UploadErrorRunnable implements Runnable {
    final UploadTask owner;
    UploadErrorRunnable(UploadTask owner) {
        this.owner = owner;
    }
    /**
     * Exception path of the upload; same message and cleanup as a non-201 status.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c \u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1001\u103c\u1004\u103a\u1038\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b");
        owner.activity.progressBar.setVisibility((int)(8));
    }
}
