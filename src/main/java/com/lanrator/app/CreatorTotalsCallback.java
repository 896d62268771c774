package com.lanrator.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the creator's total likes (same endpoint as TotalLikesCallback) and caches it as "likes".
 */
class CreatorTotalsCallback implements ApiCallback {
    final VideoFeedFragment fragment;

    CreatorTotalsCallback(VideoFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure2(String url, String message) { }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> params) {
        try {
            fragment.likedVideos = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String total = fragment.likedVideos.get(0).get("total_likes").toString();
            fragment.setCountText(fragment.likesCountText, Double.parseDouble(total));
            fragment.dataSharePrefs.edit().putString("likes", total).commit();
        } catch (Exception e) { }
    }
}
