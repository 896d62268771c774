package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TitleUpdateCallback implements Callback {
    final PostActivity activity;
    TitleUpdateCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * OkHttp calls back off the main thread, so results are posted to the main looper.
     */
    @Override public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new TitleFailedRunnable(this));
    }
    @Override public void onResponse(Call call, Response response) throws IOException {
        // The body text is captured here because string() consumes it.
        final String responseData = response.body().string();
        final boolean success = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new TitleResultRunnable(this, success, responseData));
    }
}
