package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.google.gson.Gson;

import java.util.HashMap;

class ApiKeyCallback2 implements ApiCallback {
    final PostActivity activity;
    ApiKeyCallback2(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Toasts the whole JSON body but copies only the api_key value.
     */
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) {
        try {
            final String jsonData = response;
            activity.extraParams = new Gson().fromJson(jsonData, new ApiKeyTypeToken(this).getType());
            // A missing api_key throws here, so neither the toast nor the copy happens, and
            // patchJson keeps its old value.
            activity.patchJson = activity.extraParams.get("api_key").toString();
            AppUtils.showToast(activity.getApplicationContext(), jsonData);
            activity.getApplicationContext(); ClipboardManager clipboard = (ClipboardManager)activity.getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("clipboard", activity.patchJson);
            clipboard.setPrimaryClip(clip);
        } catch (final Exception e) { }
    }
    @Override public void onFailure2(String tag, String response) { }
}
