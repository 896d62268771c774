/*
 * Parses the viewer reply as a JSON list into historyItems and reads "viewer" from the first
 * element into viewerCount before refreshing the list adapter. An empty list or a bad field lands
 * in the ignored catch before the refresh.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class ViewerCountHandler implements ApiCallback {
    final VideoplayerviewActivity activity;

    ViewerCountHandler(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String action, String responseBody, HashMap<String, Object> rawBody) {
        try {
            Gson gson = new Gson();
            activity.historyItems = gson.fromJson(responseBody, new ViewerListType(this).getType());
            activity.viewerCount = Double.parseDouble(activity.historyItems.get(0).get("viewer").toString());
            activity.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String s, String s1) {
    }
}
