/*
 * Parses an ad lookup response as a JSON object and writes the result into the loadedVideos entry
 * at the fragment's lastValue index, then refreshes the list adapter. If the object has an "error"
 * key, the entry is marked as an error ad. Otherwise its banner value becomes ads_type, and
 * direct_link and id are copied in as well. Any exception, such as a missing key or an index past
 * the list end, is caught and dropped, and puts made before it stay in place. Failure callbacks do
 * nothing.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class AdsResponseHandler implements ApiCallback {
    final VideoFeedFragment fragment;

    AdsResponseHandler(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override // com.lanrator.app.ApiCallback
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            this.fragment.reservedMap = (HashMap) new Gson().fromJson(str2, new AdsMapTypeToken(this).getType());
            if (this.fragment.reservedMap.containsKey("error")) {
                // lastValue is cast to int and must index an existing entry of loadedVideos, or
                // get() throws and the catch ends the handler.
                this.fragment.loadedVideos.get((int) this.fragment.lastValue).put("ads_type", "error");
                this.fragment.loadedVideos.get((int) this.fragment.lastValue).put("direct_link", "https://errlr");
            } else {
                this.fragment.loadedVideos.get((int) this.fragment.lastValue).put("ads_type", this.fragment.reservedMap.get("banner").toString());
                this.fragment.loadedVideos.get((int) this.fragment.lastValue).put("direct_link", this.fragment.reservedMap.get("direct_link").toString());
                this.fragment.loadedVideos.get((int) this.fragment.lastValue).put("ads_id", this.fragment.reservedMap.get("id").toString());
                // An entry whose dist_id is "bonus_ad" still gets its fields filled in, but
                // recordAdEvent is not called for it.
                if (!this.fragment.reservedMap.get("dist_id").toString().equals("bonus_ad")) {
                    this.fragment.recordAdEvent("banner", this.fragment.reservedMap.get("dist_id").toString());
                }
            }
            // This is reached only when every step above succeeded, so a failed parse or lookup
            // leaves the list undrawn.
            this.fragment.videoList.getAdapter().notifyDataSetChanged();
        } catch (Exception unused) {
        }
    }

    @Override // com.lanrator.app.ApiCallback
    public void onFailure2(String str, String str2) {
    }
}
