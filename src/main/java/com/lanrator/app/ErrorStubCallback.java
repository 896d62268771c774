package com.lanrator.app;

import java.util.HashMap;

/**
 * Callback that ignores both success and failure. Passing it sends a request whose result is never
 * used.
 */
class ErrorStubCallback implements ApiCallback {
    final VideoListFragment fragment;

    ErrorStubCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String endpoint, String responseBody, HashMap<String, Object> responseData) {
        /* no-op */
    }

    @Override
    public void onFailure2(String endpoint, String errorMessage) {
        /* no-op */
    }
}
