/*
 * ApiCallback that ignores both results and failures; the host is typed as Object, so any caller
 * can pass itself in.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpApiCallback implements ApiCallback {
    final Object activity;

    // Serves VideoplayerviewActivity and DashboardFragment alike.
    NoOpApiCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
