package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Loads the crew strip. The first response fills the horizontal list and selects the first crew.
 * Later responses are appended.
 */
class CrewsLoadCallback implements ApiCallback {
    final VideoListFragment fragment;

    CrewsLoadCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String endpoint, String responseBody, HashMap<String, Object> responseData) {
        try {
            // An empty videos list marks the first load. Only the exact body "[]" switches to the
            // no-data layout.
            if (fragment.videos.size() == 0) {
                if (responseBody.equals("[]")) {
                    fragment.videoList.setVisibility(View.GONE);
                    fragment.historyList.setVisibility(View.GONE);
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.videoList.setVisibility(View.VISIBLE);
                    fragment.historyList.setVisibility(View.VISIBLE);
                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.videos = new Gson().fromJson(responseBody, new CrewListTypeToken(this).getType());
                    fragment.videoList.setAdapter(new CrewAdapter(fragment, fragment.videos));
                    fragment.videoList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
                    // The first crew's id becomes the current selection, and its videos are
                    // fetched right away.
                    fragment.pendingThumb = fragment.videos.get((int)(0)).get("crew_id").toString();
                    fragment.fetchFollowers(fragment.pendingThumb);
                }
            } else {
                // A later page is parsed into items, then added to videos.
                fragment.items = new Gson().fromJson(responseBody, new CrewPageTypeToken(this).getType());
                // An empty later page only shows "no data" and leaves isLoading unchanged.
                if (fragment.items.isEmpty()) {
                    AppUtils.showToast(fragment.getContext().getApplicationContext(), "no data");
                } else {
                    fragment.videos.addAll(fragment.items);
                    fragment.isLoading = false;
                    fragment.videoList.getAdapter().notifyDataSetChanged();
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
