/*
 * Parses the status reply into the activity's statusParams map. Parse errors and a missing success
 * key are caught and ignored, and onFailure2 does nothing.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class StatusResponseHandler implements ApiCallback {
    final VideoplayerviewActivity activity;

    StatusResponseHandler(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String action, String responseBody, HashMap<String, Object> rawBody) {
        try {
            Gson gson = new Gson();
            activity.statusParams = gson.fromJson(responseBody, new StatusResponseType(this).getType());
            activity.statusParams.get("success").toString().equals("true");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String s, String s1) {
    }
}
