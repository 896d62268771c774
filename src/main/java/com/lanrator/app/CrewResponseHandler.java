/*
 * Reads a response body holding a plain number, shows it in the fragment's crewCountText through
 * setCountText and caches the raw string under "crew" in dataSharePrefs. Text that is not a number
 * throws before the cache write, and the error is swallowed.
 */
package com.lanrator.app;

import java.util.HashMap;

class CrewResponseHandler implements ApiCallback {
    final VideoFeedFragment fragment;

    CrewResponseHandler(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override // com.lanrator.app.ApiCallback
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            this.fragment.setCountText(this.fragment.crewCountText, Double.parseDouble(str2));
            this.fragment.dataSharePrefs.edit().putString("crew", str2).commit();
        } catch (Exception unused) {
        }
    }

    @Override // com.lanrator.app.ApiCallback
    public void onFailure2(String str, String str2) {
    }
}
