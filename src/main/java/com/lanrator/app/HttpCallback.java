/*
 * OkHttp callback that moves its results onto the main thread. A failure posts
 * ErrorToastRunnable2. A response posts MonthlyTotalRunnable with the success flag and the body
 * text.
 */
package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpCallback implements Callback {
    final VideoFeedFragment fragment;

    HttpCallback(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        iOException.getMessage();
        new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable2(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body, which can block and throw IOException, so it runs here on
        // the OkHttp thread. The main thread receives only the finished string.
        new Handler(Looper.getMainLooper()).post(new MonthlyTotalRunnable(this, response.isSuccessful(), response.body().string()));
    }
}
