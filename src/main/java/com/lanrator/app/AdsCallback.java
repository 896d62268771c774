/*
 * Parses an ads response into the activity's shared adsParams map and copies the ad type, direct
 * link and id onto one entry of seenVideos, picked by the request key: index 0 for "banner", index
 * mrcAdPosition for "mrc". When the response has an "error" key, fixed fallback values are written
 * to that entry instead. The ad's dist_id is then reported through sendAdEvent unless it equals
 * "bonus_ad". Last, the recyclerView adapter is refreshed so the list shows the new values.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class AdsCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    AdsCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        // Any failure, such as a missing key or an index outside seenVideos, ends the method
        // silently and skips the event and the adapter refresh.
        try {
            // Each call replaces adsParams, so the activity keeps only the latest ads response.
            activity.adsParams = (new Gson()).fromJson(response, new AdsTypeToken(this).getType());
            if (key.equals("banner")) {
                if (activity.adsParams.containsKey("error")) {
                    activity.seenVideos.get(0).put("ads_type", "error");
                    activity.seenVideos.get(0).put("direct_link", "https://t.me/sample_channel");
                    activity.seenVideos.get(0).put("ads_id", "error");
                } else {
                    activity.seenVideos.get(0).put("ads_type", activity.adsParams.get("banner").toString());
                    activity.seenVideos.get(0).put("direct_link", activity.adsParams.get("direct_link").toString());
                    activity.seenVideos.get(0).put("ads_id", activity.adsParams.get("id").toString());
                }
                // Banner events are sent here and left out of the general check below, so one
                // response sends at most one event.
                if (!activity.adsParams.get("dist_id").toString().equals("bonus_ad")) {
                    activity.sendAdEvent(key, activity.adsParams.get("dist_id").toString());
                }
            } else if (key.equals("mrc")) {
                if (activity.adsParams.containsKey("error")) {
                    activity.seenVideos.get((int) activity.mrcAdPosition).put("ads_type", "error");
                    activity.seenVideos.get((int) activity.mrcAdPosition).put("direct_link", "https://t.me/sample_channel");
                    activity.seenVideos.get((int) activity.mrcAdPosition).put("ads_id", "error");
                } else {
                    activity.seenVideos.get((int) activity.mrcAdPosition).put("ads_type", activity.adsParams.get("mrc").toString());
                    activity.seenVideos.get((int) activity.mrcAdPosition).put("direct_link", activity.adsParams.get("direct_link").toString());
                    activity.seenVideos.get((int) activity.mrcAdPosition).put("ads_id", activity.adsParams.get("id").toString());
                }
            }
            // Covers "mrc" and any other key; an unknown key skips the seenVideos update but still
            // reports its event.
            if (!key.equals("banner") && !activity.adsParams.get("dist_id").toString().equals("bonus_ad")) {
                activity.sendAdEvent(key, activity.adsParams.get("dist_id").toString());
            }
            activity.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
