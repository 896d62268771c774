package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * fileUrl is carried through so that the result handler saves and displays it only after a
 * successful response.
 */
class ProfileUploadCallback implements Callback {
    final ProfileSettingActivity activity;
    private final String fileUrl;

    ProfileUploadCallback(ProfileSettingActivity profileSettingActivity, String str) {
        this.activity = profileSettingActivity;
        this.fileUrl = str;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new UploadFailureRunnable2(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read on OkHttp's thread. On failure this body becomes the toast text.
        final String str = response.body().string();
        final boolean successful = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new UploadResultRunnable2(this, successful, this.fileUrl, str));
    }
}
