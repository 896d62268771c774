/*
 * ApiCallback whose handlers do nothing, so neither a response nor a failure message is shown or
 * stored; the activity is only kept.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpMessageCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    NoOpMessageCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
