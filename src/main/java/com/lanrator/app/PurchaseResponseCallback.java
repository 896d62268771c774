/*
 * OkHttp callback for one list item's purchase request. It carries the item list, the item's
 * position and its row views, and hands each result to PurchaseFailureRunnable or
 * PurchaseResponseRunnable on the main thread.
 */
package com.lanrator.app;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PurchaseResponseCallback implements Callback {
        final VisitChannelActivity activity;
        private final ArrayList items;
        private final double position;
        private final TextView messageView;
        private final ImageView imageView;
        private final String itemId;
        private final String itemTitle;
        private final String itemType;

        PurchaseResponseCallback(VisitChannelActivity activity, ArrayList items, double position, TextView messageView, ImageView imageView, String itemId, String itemTitle, String itemType) {
            this.activity = activity;
            this.items = items;
            this.position = position;
            this.messageView = messageView;
            this.imageView = imageView;
            this.itemId = itemId;
            this.itemTitle = itemTitle;
            this.itemType = itemType;
        }

        @Override
        public void onFailure(@NonNull Call purchaseCall, @NonNull IOException e) {
            String errorMsg = e.getMessage();
            // OkHttp calls back on a background thread, and the runnable touches views and the
            // dialog, so it is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new PurchaseFailureRunnable(this, messageView, imageView));
        }

        @Override
        public void onResponse(@NonNull Call purchaseCall, @NonNull Response purchaseResponse) throws IOException {
            // The body is read in full here, off the main thread, and passed on as a string; an
            // OkHttp body can be consumed only once.
            String purchaseResult = purchaseResponse.body().string();
            // isSuccessful is true for HTTP codes 200 to 299, and the runnable uses it to choose
            // between parsing the body and showing a generic error.
            boolean isSuccess = purchaseResponse.isSuccessful();
            new Handler(Looper.getMainLooper()).post(new PurchaseResponseRunnable(this, isSuccess, purchaseResult, items, position, messageView, imageView, itemId, itemTitle, itemType));
        }
    }
