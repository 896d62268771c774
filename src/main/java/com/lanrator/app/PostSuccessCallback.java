/*
 * Result callback that UploadSuccessRunnable passes to the notification request. Both outcomes are
 * ignored, so nothing happens when the request finishes.
 */
package com.lanrator.app;

class PostSuccessCallback implements ResultCallback {
    final UploadSuccessRunnable owner;

    PostSuccessCallback(UploadSuccessRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailure(String message) {
    }
}
