/*
 * OkHttp callback for a name update request. OkHttp calls it on a background thread, so each
 * outcome is posted to the main looper: a network failure goes to NameUpdateFailureRunnable, and
 * any HTTP response goes to NameUpdateResultRunnable with its success flag and body.
 */
package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NameUpdateCallback implements Callback {
    final ProfileSettingWrapper owner;

    NameUpdateCallback(ProfileSettingWrapper wrapper) {
        this.owner = wrapper;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post((Runnable) new NameUpdateFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the main thread, because string() blocks and consumes the
        // stream.
        final String str = response.body().string();
        final boolean successful = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post((Runnable) new NameUpdateResultRunnable(this, successful, str));
    }
}
