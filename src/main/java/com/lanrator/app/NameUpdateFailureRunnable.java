/*
 * Shows a failure toast on the main thread when the name update request got no HTTP response.
 */
package com.lanrator.app;

class NameUpdateFailureRunnable implements Runnable {
    final NameUpdateCallback callback;

    NameUpdateFailureRunnable(NameUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppUtils.showToast(this.callback.owner.activity.getApplicationContext(), "❌ Failed !");
    }
}
