package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DescriptionUpdateCallback implements Callback {
    final PostActivity activity;
    DescriptionUpdateCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * These run on OkHttp's worker thread; each outcome is handed to the main looper for UI work.
     */
    @Override public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new DescriptionFailedRunnable(this));
    }
    @Override public void onResponse(Call call, Response response) throws IOException {
        // Read before posting, because the body can be consumed only once.
        final String responseData = response.body().string();
        final boolean success = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new DescriptionResultRunnable(this, success, responseData));
    }
}
