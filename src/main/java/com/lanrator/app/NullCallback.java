package com.lanrator.app;

import java.util.HashMap;

/**
 * Takes no action on either outcome of the request.
 */
class NullCallback implements ApiCallback {
    final PostActivity activity;
    NullCallback(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) { }
    @Override public void onFailure2(String tag, String response) { }
}
