/*
 * Sends the user to BlockActivity and finishes the player when a response contains "Block"; all
 * other responses and failures are ignored.
 */
package com.lanrator.app;

import java.util.HashMap;

class BlockRedirectCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    BlockRedirectCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        // This is a substring match, so "Block" anywhere in the response triggers the redirect.
        if (response.contains("Block")) {
            // Retargets the activity's shared openIntent instead of building a new one.
            activity.openIntent.setClass(activity.getApplicationContext(), BlockActivity.class);
            activity.startActivity(activity.openIntent);
            activity.finish();
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
