/*
 * OkHttp callback for the video access request. It runs on OkHttp's worker thread, so both
 * outcomes post a Runnable to the main looper before touching views. A network failure posts
 * RequestFailureRunnable. Any HTTP response posts VideoResponseRunnable2 with the body text, the
 * success flag and the video details given to this callback.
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

class VideoRequestCallback implements Callback {
  final SearchActivity activity;
  private final ArrayList results;
  private final double position;
  private final TextView statusText;
  private final ImageView statusIcon;
  private final View toastView;
  private final String contentId;
  private final String userId;
  private final String channelName;
  VideoRequestCallback(final SearchActivity act, final ArrayList r, final double p, final TextView statT, final ImageView statI, final View tView, final String cId, final String uId, final String chName) {
    activity = act;
    results = r;
    position = p;
    statusText = statT;
    statusIcon = statI;
    toastView = tView;
    contentId = cId;
    userId = uId;
    channelName = chName;
  }

  @Override
  public void onFailure(Call call, final IOException e) {

    e.getMessage();
    new Handler(Looper.getMainLooper()).post(new RequestFailureRunnable(this, statusText, statusIcon, toastView));

  }

  @Override
  public void onResponse(Call call, final Response response) throws IOException {

    // The body is read here on the worker thread because string() does I/O and can be consumed
    // only once; only the text is passed to the UI thread.
    final String responseData = response.body().string();
    final boolean success = response.isSuccessful();
    new Handler(Looper.getMainLooper()).post(new VideoResponseRunnable2(this, success, responseData, results, position, statusText, statusIcon, toastView, contentId, userId, channelName));

  }
}
