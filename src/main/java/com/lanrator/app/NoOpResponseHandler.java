/*
 * API callback whose success and failure methods are both empty, so a reply routed to it changes
 * nothing in the activity.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpResponseHandler implements ApiCallback {
    final AdsRewardTickActivity activity;

    NoOpResponseHandler(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> extra) {
    }

    @Override
    public void onFailure2(String url, String message) {
    }
}
