package com.lanrator.app;

import java.util.HashMap;

/**
 * Both callbacks are empty, so responses and failures are discarded.
 */
class VideoActionCallback implements ApiCallback {
    final VideoFeedFragment fragment;

    VideoActionCallback(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onFailure2(String str, String str2) {
    }
}
