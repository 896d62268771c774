/*
 * OkHttp callback for a video access request made for HomeFeedFragment. It carries the tapped
 * row's list, position, custom toast views and video identifiers. OkHttp calls these methods off
 * the main thread, so each outcome is posted to a main-looper Handler. A network failure is handed
 * to ToastFailureRunnable. Any HTTP response goes to ResponseRunnable with its body and success
 * flag.
 */
package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NetworkCallback implements Callback {

    NetworkCallback(HomeFeedFragment host, ArrayList items, double position, TextView messageView, ImageView iconView, View view, String videoKey, String videoName, String videoUid) {
        this.host = host;
        this.items = items;
        this.position = position;
        this.messageView = messageView;
        this.iconView = iconView;
        this.view = view;
        this.videoKey = videoKey;
        this.videoName = videoName;
        this.videoUid = videoUid;
    }

    final HomeFeedFragment host;
    private final ArrayList items;
    private final double position;
    private final TextView messageView;
    private final ImageView iconView;
    private final View view;
    private final String videoKey;
    private final String videoName;
    private final String videoUid;

    @Override
    public void onFailure(Call c, IOException e) {
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new ToastFailureRunnable(this, messageView, iconView, view));
    }

    @Override
    public void onResponse(Call c, Response r) throws IOException {
        // The body is read to a string here on the callback thread, before posting, so the
        // main-thread runnable never performs the read itself.
        final String body = r.body().string();
        // isSuccessful is true only for HTTP status 200 to 299. ResponseRunnable branches on this
        // flag before it looks at the JSON.
        final boolean responseOk = r.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new ResponseRunnable(this, responseOk, body, items, position, messageView, iconView, view, videoKey, videoName, videoUid));
    }
}
