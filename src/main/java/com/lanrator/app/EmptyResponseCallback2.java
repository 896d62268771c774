/*
 * API callback for IncomeActivity that ignores both outcomes: failures and successful responses
 * are dropped with no change to the screen.
 */
package com.lanrator.app;

import java.util.HashMap;

class EmptyResponseCallback2 implements ApiCallback {
    final IncomeActivity activity;

    EmptyResponseCallback2(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String key, String message) {
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> map) {
    }
}
