/*
 * Parses the response into popularItems and sets up listView as a horizontal carousel. A
 * VideoRecyclerAdapter shows the items and a CarouselScrollListener scales them as the list
 * scrolls. A parse failure is swallowed and leaves the list as it was.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

class RecyclerSetupCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    RecyclerSetupCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            activity.popularItems = (new Gson()).fromJson(response, new RecyclerDataTypeToken(this).getType());
            // A new adapter is built on each response, so the list reflects only the latest parsed
            // items.
            activity.listView.setAdapter(new VideoRecyclerAdapter(activity, activity.popularItems));
            activity.listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // Each successful call adds one more scroll listener; it does not replace earlier
            // ones.
            activity.listView.addOnScrollListener(new CarouselScrollListener(this));
            activity.listView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
