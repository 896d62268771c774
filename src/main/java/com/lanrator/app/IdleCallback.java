package com.lanrator.app;

import java.util.HashMap;

/**
 * Both callbacks are empty; success and failure are equally ignored.
 */
class IdleCallback implements ApiCallback {
    final PostActivity activity;
    IdleCallback(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) { }
    @Override public void onFailure2(String tag, String response) { }
}
