/*
 * Loads the channel's videos page by page into videoItems. An empty videoItems marks the first
 * page: an empty reply shows the placeholder container; otherwise the list is parsed, shown and
 * given a new ChannelAdapter and layout manager. Later pages are appended and the adapter is
 * notified.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

// ---------- Callback for video list request ----------
class VideoListCallback2 implements ApiCallback {
        final VisitChannelActivity activity;

        VideoListCallback2(VisitChannelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure2(String url, String message) { }

        @Override
        public void onSuccess(String url, String response, HashMap<String, Object> params) {
            try {
                if (activity.videoItems.size() == 0) {
                    // Only the exact text "[]" counts as empty. A reply like "[ ]" parses to an
                    // empty list and shows an empty RecyclerView instead of the placeholder.
                    if (response.equals("[]")) {
                        activity.listContainer.setVisibility(View.VISIBLE);
                        activity.videoList.setVisibility(View.GONE);
                        return;
                    }
                    activity.listContainer.setVisibility(View.GONE);
                    activity.videoList.setVisibility(View.VISIBLE);
                    activity.videoItems = new Gson().fromJson(response,
                            new VideoListTypeToken3(this).getType());
                    activity.videoList.setAdapter(new ChannelAdapter(activity, activity.videoItems));
                    activity.videoList.setLayoutManager(new LinearLayoutManager(activity));
                } else {
                    // Later pages are parsed into bannerItems first, so an empty page appends
                    // nothing and leaves isPremium and the adapter untouched.
                    activity.bannerItems = new Gson().fromJson(response,
                            new VideoListPageTypeToken2(this).getType());
                    if (!activity.bannerItems.isEmpty()) {
                        activity.isPremium = false;
                        activity.videoItems.addAll(activity.bannerItems);
                        // An adapter is created if none is set yet, so notifyDataSetChanged is
                        // never called on null.
                        if (activity.videoList.getAdapter() == null)
                            activity.videoList.setAdapter(new ChannelAdapter(activity, activity.videoItems));
                        activity.videoList.getAdapter().notifyDataSetChanged();
                    }
                }
            } catch (Exception e) { }
        }
    }
