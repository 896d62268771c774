/*
 * OkHttp callback for the purchase request, carrying the selected item list, position, content
 * fields and toast views so the result can be shown. Both outcomes move to the main thread through
 * a Handler. Transport errors go to PurchaseFailureUi, and any HTTP response goes to
 * PurchaseResponseUi along with its body and status flag.
 */
package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PurchaseRequestCallback implements Callback {
    final VideoplayerviewActivity activity;
    private final ArrayList<HashMap<String, Object>> items;
    private final double position;
    private final TextView messageView;
    private final ImageView iconView;
    private final View toastView;
    private final String contentId;
    private final String contentName;
    private final String contentProfile;

    PurchaseRequestCallback(VideoplayerviewActivity activity, ArrayList<HashMap<String, Object>> items, double position, TextView messageView, ImageView iconView, View toastView, String contentId, String contentName, String contentProfile) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.messageView = messageView;
        this.iconView = iconView;
        this.toastView = toastView;
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentProfile = contentProfile;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        iOException.getMessage();
        new Handler(Looper.getMainLooper()).post(new PurchaseFailureUi(this, messageView, iconView, toastView));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read here on OkHttp's background thread; the body can be consumed only once, so its text
        // is handed on as a String.
        String body = response.body().string();
        // isSuccessful() is true only for status 200–299; other statuses still reach
        // PurchaseResponseUi, which then shows the generic error.
        boolean success = response.isSuccessful();
        new Handler(Looper.getMainLooper()).post(new PurchaseResponseUi(this, success, body, items, position, messageView, iconView, toastView, contentId, contentName, contentProfile));
    }
}
