package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ThumbnailUploadCallback implements Callback {
    final PostActivity activity;
    ThumbnailUploadCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Called on OkHttp's background thread; the toast is posted to the main looper.
     */
    @Override public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new ThumbnailFailedRunnable(this));
    }
    @Override public void onResponse(Call call, Response response) throws IOException {
        // Reading the body drains and closes it; only the status decides the toast.
        response.body().string();
        final boolean success = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new ThumbnailStatusRunnable(this, success));
    }
}
