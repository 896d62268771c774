/*
 * Callback for the fragment that ignores both success and failure, so any request that uses it
 * changes no state.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoopResponseHandler implements ApiCallback {
    final VideoFeedFragment fragment;

    NoopResponseHandler(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onFailure2(String str, String str2) {
    }
}
