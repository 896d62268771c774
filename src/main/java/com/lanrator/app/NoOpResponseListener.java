/*
 * Callback that discards both the success and the failure result, for requests whose outcome the
 * sheet does not act on.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpResponseListener implements ApiCallback {

    final CommentsSheet host;

    NoOpResponseListener(CommentsSheet ctx) {
        this.host = ctx;
    }

    @Override
    public void onSuccess(String tag, String responseMessage, HashMap<String, Object> responseHeaders) {

    }

    @Override
    public void onFailure2(String code, String message) {
    }
}
