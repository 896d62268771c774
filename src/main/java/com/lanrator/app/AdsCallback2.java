package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Writes ad fields into the followers item at index totalAds, then refreshes the video list.
 */
class AdsCallback2 implements ApiCallback {
    final VideoListFragment fragment;

    AdsCallback2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String endpoint, String responseBody, HashMap<String, Object> responseData) {
        try {
            // totalAds is truncated to an int row index. An index out of range throws, and the
            // exception is swallowed below.
            fragment.urlCache = new Gson().fromJson(responseBody, new AdsTypeToken2(this).getType());
            // An "error" key marks the row with ads_type "error" and a fixed fallback link.
            if (fragment.urlCache.containsKey("error")) {
                fragment.followers.get((int)(fragment.totalAds)).put("ads_type", "error");
                fragment.followers.get((int)(fragment.totalAds)).put("direct_link", "https://t.me/example_channel");
            } else {
                fragment.followers.get((int)(fragment.totalAds)).put("ads_type", fragment.urlCache.get("mrc").toString());
                fragment.followers.get((int)(fragment.totalAds)).put("direct_link", fragment.urlCache.get("direct_link").toString());
                fragment.followers.get((int)(fragment.totalAds)).put("ads_id", fragment.urlCache.get("id").toString());
                // Unless dist_id is "bonus_ad", another "mrc" ad fetch starts with that dist_id.
                if (!fragment.urlCache.get("dist_id").toString().equals("bonus_ad")) {
                    fragment.fetchAdsByType("mrc", fragment.urlCache.get("dist_id").toString());
                }
            }
            // Runs on both paths, so the row is redrawn with its new ad fields.
            fragment.historyList.getAdapter().notifyDataSetChanged();
        } catch (Exception e){
        }
    }

    @Override
    public void onFailure2(String endpoint, String errorMessage) {
        // Ignored
    }
}
