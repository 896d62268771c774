/*
 * Parses watched data and stores the string forms of its watched_video_ids, all_categories and
 * seen_videos values in the activity, then calls refreshWatchedState to apply them.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class WatchedDataCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    WatchedDataCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            activity.watchParams = (new Gson()).fromJson(response, new WatchedDataTypeToken(this).getType());
            // These are Java toString forms of Gson's parsed objects, not the raw JSON; numbers
            // parse as Double, so 5 becomes "5.0".
            activity.watchedIds = activity.watchParams.get("watched_video_ids").toString();
            activity.categories = activity.watchParams.get("all_categories").toString();
            activity.seenVideosJson = activity.watchParams.get("seen_videos").toString();
            // Runs only if all three keys exist; a missing key throws and skips it, and fields set
            // before the missing key stay updated.
            activity.refreshWatchedState();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
