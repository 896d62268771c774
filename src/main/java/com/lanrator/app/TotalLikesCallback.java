/*
 * Shows a channel's total likes. The reply is parsed into postItems as a list of maps, and the
 * first entry's "total_likes" goes through formatCount into viewCountText.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

// ---------- Callback for total likes request ----------
    class TotalLikesCallback implements ApiCallback {
        final VisitChannelActivity activity;

        TotalLikesCallback(VisitChannelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure2(String url, String message) { }

        @Override
        public void onSuccess(String url, String response, HashMap<String, Object> params) {
            try {
                activity.postItems = new Gson().fromJson(response,
                        new ChannelListTypeToken(this).getType());
                // An empty list throws IndexOutOfBoundsException, which is caught below. A numeric
                // "total_likes" such as 42 arrives from Gson as 42.0, and its text "42.0" parses
                // back to 42.0.
                activity.formatCount(activity.viewCountText,
                        Double.parseDouble(activity.postItems.get(0).get("total_likes").toString()));
            } catch (Exception e) { }
        }
    }
