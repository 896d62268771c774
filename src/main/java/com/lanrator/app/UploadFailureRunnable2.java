/*
 * Shows a short failure toast on the main thread when the upload request got no HTTP response; the
 * progress bar is not touched.
 */
package com.lanrator.app;

class UploadFailureRunnable2 implements Runnable {
    final ProfileUploadCallback callback;

    UploadFailureRunnable2(ProfileUploadCallback profileUploadCallback) {
        this.callback = profileUploadCallback;
    }

    @Override
    public void run() {
        AppUtils.showToast(this.callback.activity.getApplicationContext(), "❌ Fail ");
    }
}
