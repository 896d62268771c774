/*
 * ApiCallback whose success and failure methods both return without acting, for requests whose
 * result the redeem screen does not use.
 */
package com.lanrator.app;

import java.util.HashMap;

class RedeemEmptyCallback implements ApiCallback {

    final RedeemcodeActivity activity;

    RedeemEmptyCallback(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {}

    @Override
    public void onFailure2(String tag, String error) {}
}
