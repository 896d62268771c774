/*
 * Handles the result of an OkHttp call made for AccountCreateActivity. OkHttp runs these callbacks
 * on a background thread, so each outcome is posted to the main looper before any UI work happens.
 */
package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AccountCreateCallback2 implements Callback {
    final AccountCreateActivity activity;

    AccountCreateCallback2(AccountCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String errorMessage = e.getMessage();
        new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBodyString = response.body().string();
        boolean isSuccessful = response.isSuccessful();
        // The body is read in full here, off the main thread. Only the success flag is handed to
        // NavigateHomeRunnable.
        new Handler(Looper.getMainLooper()).post(new NavigateHomeRunnable(this, isSuccessful));
    }
}
