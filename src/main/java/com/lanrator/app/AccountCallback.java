package com.lanrator.app;

import java.util.HashMap;

/**
 * Callback for account creation requests. Both success and failure are ignored here.
 */
class AccountCallback implements ApiCallback {

    final AccountCreateActivity activity;

    AccountCallback(AccountCreateActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> headers) {
        // Handle success logic (currently empty)
    }

    @Override
    public void onFailure2(String url, String msg) {
        // Handle failure logic (currently empty)
    }
}
