/*
 * Parses the seen-videos reply into host.extraMap and copies its watched_video_ids, all_categories
 * and seen_videos values into the fragment as strings. After that it calls host.fetchVideos. A
 * missing key or a bad body throws before the fetch, so the catch drops the whole reply and no
 * fetch is made.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class SeenVideosCallback implements ApiCallback {
    SeenVideosCallback(HomeFeedFragment host) {
        this.host = host;
    }

    final HomeFeedFragment host;

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            host.extraMap = new Gson().fromJson(response, new SeenVideosTypeToken(this).getType());
            // toString is called on each value, so a missing key gives a NullPointerException that
            // ends the method here.
            host.pendingId = host.extraMap.get("watched_video_ids").toString();
            host.pendingText = host.extraMap.get("all_categories").toString();
            host.seenVideosJson = host.extraMap.get("seen_videos").toString();
            host.fetchVideos();
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onFailure2(String tag, String error) {
        // Do nothing on failure
    }
}
