package com.lanrator.app;

import java.util.HashMap;

class AccountCreateResponseHandler implements ApiCallback {
    final AccountCreateActivity activity;

    AccountCreateResponseHandler(AccountCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        // Any successful response reloads the account regardless of its body. A failure closes the
        // dialog.
        activity.loadAccount();
    }

    @Override
    public void onFailure2(String tag, String message) {
        activity.dialog.dismiss();
    }
}
