/*
 * Implements ApiCallback with empty handlers, so a request given this callback discards both its
 * response and any failure message.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpCallback implements ApiCallback {

    final IncomeActivity activity;

    NoOpCallback(IncomeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> headers) {
        // Do nothing on success
    }

    @Override
    public void onFailure2(String url, String msg) {
        // Do nothing on failure
    }
}
