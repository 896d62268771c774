package com.lanrator.app;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ThumbnailDeleteCallback implements Callback {
    final PostActivity activity;
    ThumbnailDeleteCallback(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new DeleteFailedRunnable(this));
    }
    @Override public void onResponse(Call call, Response response) {
        // Any HTTP status, including an error, counts as deleted and continues to the upload.
        if (!response.isSuccessful()) { response.code(); }
        activity.runOnUiThread(new DeleteSuccessRunnable(this));
        // Closing the body releases the connection back to OkHttp.
        if (response.body() != null) { response.body().close(); }
    }
}
