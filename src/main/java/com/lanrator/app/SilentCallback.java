package com.lanrator.app;

import java.util.HashMap;

/**
 * Ignores both outcomes, so the request's result never changes the screen.
 */
class SilentCallback implements ApiCallback {
    final PostActivity activity;
    SilentCallback(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) { }
    @Override public void onFailure2(String tag, String response) { }
}
