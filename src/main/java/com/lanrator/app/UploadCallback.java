package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UploadCallback implements Callback {
    final PostActivity activity;
    UploadCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * OkHttp runs these on a background thread, so UI work is posted to the main looper.
     */
    @Override public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new UploadFailedRunnable(this));
    }
    @Override public void onResponse(Call call, Response response) throws IOException {
        // string() reads and closes the body, so it must be read here, once.
        final String responseData = response.body().string();
        final boolean success = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new ThumbnailResultRunnable(this, success, responseData));
    }
}
