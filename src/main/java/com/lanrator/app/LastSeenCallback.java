package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LastSeenCallback implements Callback {
final VideoListFragment fragment;

LastSeenCallback(VideoListFragment fragment) {
this.fragment = fragment;
}

@Override
public void onFailure(Call call, IOException e) {
e.getMessage();

new Handler(Looper.getMainLooper()).post(new FailureRunnable(this));
}

@Override
public void onResponse(Call call, Response response) throws IOException {
String res = response.body().string();
boolean success = response.isSuccessful();

new Handler(Looper.getMainLooper()).post(new UpdateFailedRunnable(this, success, res));
}
}
