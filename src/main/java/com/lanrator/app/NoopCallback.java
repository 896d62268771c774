/*
 * ApiCallback that ignores both success and failure, so a request given it changes nothing when it
 * completes.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoopCallback implements ApiCallback {
    final AiAssistantActivity activity;

    NoopCallback(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String requestId, String error) {
    }

    @Override
    public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
    }
}
