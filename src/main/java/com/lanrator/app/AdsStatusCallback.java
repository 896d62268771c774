/*
 * Handles the ad API reply for HomeFeedFragment by parsing the JSON body into host.cache and
 * writing ads_type, direct_link and ads_id into the video row at index host.rewardAmount. After
 * that it refreshes the suggestion list. A reply with an error key gets fixed error values. Any
 * other reply copies mrc, direct_link and id, and calls host.requestDistribution when dist_id is
 * not bonus_ad.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class AdsStatusCallback implements ApiCallback {
    AdsStatusCallback(HomeFeedFragment host) {
        this.host = host;
    }

    final HomeFeedFragment host;

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            host.cache = new Gson().fromJson(response, new AdsResponseTypeToken(this).getType());
            // rewardAmount is cast to int and used as the row index. An index outside host.videos,
            // a missing key or a bad body throws, and the catch below drops it.
            if (host.cache.containsKey("error")) {
                host.videos.get((int) (host.rewardAmount)).put("ads_type", "error");
                host.videos.get((int) (host.rewardAmount)).put("direct_link", "https://t.me/sample_channel");
                host.videos.get((int) (host.rewardAmount)).put("ads_id", "error");
            } else {
                host.videos.get((int) (host.rewardAmount)).put("ads_type", host.cache.get("mrc").toString());
                host.videos.get((int) (host.rewardAmount)).put("direct_link", host.cache.get("direct_link").toString());
                host.videos.get((int) (host.rewardAmount)).put("ads_id", host.cache.get("id").toString());
                if (!host.cache.get("dist_id").toString().equals("bonus_ad")) {
                    host.requestDistribution("mrc", host.cache.get("dist_id").toString());
                }
            }
            // This runs after either branch, so the adapter redraws the row that was just updated.
            host.suggestionList.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onFailure2(String tag, String error) {
        // Do nothing on failure
    }
}
