/*
 * ApiCallback that ignores both success and failure, for reset-password requests whose outcome
 * needs no handling.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpCallback2 implements ApiCallback {
    final ResetPasswordActivity activity;

    NoOpCallback2(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onSuccess(String tag, String json, HashMap<String, Object> respHeaders) {}

    @Override
    public void onFailure2(String tag, String errorMessage) {}
}
