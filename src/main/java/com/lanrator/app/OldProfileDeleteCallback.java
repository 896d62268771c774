/*
 * Handles the reply to the request deleting the previous profile picture. A network failure is
 * reported on the UI thread and the change stops there. Any HTTP response, successful or not,
 * continues to the new upload.
 */
package com.lanrator.app;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OldProfileDeleteCallback implements Callback {
    final ProfileUploadRunnable uploadRunnable;

    OldProfileDeleteCallback(ProfileUploadRunnable profileUploadRunnable) {
        this.uploadRunnable = profileUploadRunnable;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.uploadRunnable.task.activity.runOnUiThread(new DeleteFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            response.code();
        }
        // A non-2xx delete still leads on to the upload, so a missing old file does not block the
        // change.
        this.uploadRunnable.task.activity.runOnUiThread(new DeleteSuccessRunnable2(this));
        // Closing the body releases the connection; the body's content is not needed.
        if (response.body() != null) {
            response.body().close();
        }
    }
}
