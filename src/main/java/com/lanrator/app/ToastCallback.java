/*
 * API callback that ignores successful replies. On failure it shows the error text as a toast
 * through AppUtils, using the fragment's application context.
 */
package com.lanrator.app;

import java.util.HashMap;

class ToastCallback implements ApiCallback {
    ToastCallback(HomeFeedFragment host) {
        this.host = host;
    }

    final HomeFeedFragment host;

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // no-op
    }

    @Override
    public void onFailure2(String tag, String error) {
        AppUtils.showToast(host.getContext().getApplicationContext(), error);
    }
}
