package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for one video's access check. Both outcomes are posted to the main thread,
 * because views may only be touched there.
 */
class VideoFetchCallback implements Callback {
    final VideoListFragment fragment;
    private final ArrayList items;
    private final double position;
    private final TextView label;
    private final ImageView icon;
    private final String videoId;
    private final String videoKey;
    private final String videoName;

    VideoFetchCallback(VideoListFragment fragment, TextView label, ImageView icon, ArrayList items, double position, String videoId, String videoKey, String videoName) {
        this.fragment = fragment;
        this.label = label;
        this.icon = icon;
        this.items = items;
        this.position = position;
        this.videoId = videoId;
        this.videoKey = videoKey;
        this.videoName = videoName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new FetchFailureRunnable(this, label, icon));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the main thread. An OkHttp body can be read only once, so the
        // text is passed on rather than the response.
        String responseBody = response.body().string();
        boolean isSuccess = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new VideoResponseRunnable(this, isSuccess, responseBody, items, position, label, icon, videoId, videoKey, videoName));
    }
}
