package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Loads the selected crew's videos into historyList. The first response builds the adapter, and
 * later responses are appended.
 */
class VideosLoadCallback implements ApiCallback {
    final VideoListFragment fragment;

    VideosLoadCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String endpoint, String responseBody, HashMap<String, Object> responseData) {
        try {
            // An empty followers list marks the first load. Only the exact body "[]" shows the
            // no-videos image and text.
            if (fragment.followers.size() == 0) {
                if (responseBody.equals("[]")) {
                    fragment.emptyImage.setImageResource(R.drawable.welcome_2);
                    fragment.emptyText.setText("This channel has not uploaded any videos yet.");
                    fragment.historyList.setVisibility(View.GONE);
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.followers = new Gson().fromJson(responseBody, new VideoListTypeToken4(this).getType());
                    fragment.historyList.setVisibility(View.VISIBLE);
                    fragment.historyList.setAdapter(new VideoAdapter(fragment, fragment.followers));
                    fragment.historyList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    fragment.noDataLayout.setVisibility(View.GONE);
                }
            } else {
                // A later page is parsed into ads. An empty page sets hasMore to false, while any
                // non-empty page is appended.
                fragment.ads = new Gson().fromJson(responseBody, new VideoPageTypeToken(this).getType());
                if (fragment.ads.isEmpty()) {
                    fragment.hasMore = false;
                } else {
                    fragment.followers.addAll(fragment.ads);
                    fragment.historyList.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e){
        }
    }

    @Override
    public void onFailure2(String endpoint, String errorMessage) {
        // Ignored
    }
}
