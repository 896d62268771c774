/*
 * ApiCallback for the search screen that does nothing on either success or failure, discarding the
 * response.
 */
package com.lanrator.app;

import java.util.HashMap;

class SearchNoOpCallback implements ApiCallback {
    SearchNoOpCallback(SearchActivity owner) {
        activity = owner;
    }
    @Override
    public void onSuccess(String tag, String json, HashMap<String, Object> respHeaders) {}
    @Override
    public void onFailure2(String tag, String errorMessage) {}
    final SearchActivity activity;
}
