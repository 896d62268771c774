/*
 * Handles video list responses for the fragment and branches on the request tag. The "intial" tag
 * fills an empty loadedVideos list, installs a new adapter and layout manager, and hides
 * listLayout. An empty JSON array on that first load shows listLayout instead. Any other tag
 * appends a parsed page to the existing list and clears isLoading.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class ListResponseHandler2 implements ApiCallback {
    final VideoFeedFragment fragment;

    ListResponseHandler2(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override // com.lanrator.app.ApiCallback
    public void onFailure2(String str, String str2) {
    }

    @Override // com.lanrator.app.ApiCallback
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        if (str.equals("intial")) {
            // A first-page response that arrives after entries are already loaded is ignored, so
            // it cannot replace the list.
            if (this.fragment.loadedVideos.size() != 0) {
                return;
            }
            if (str2.equals("[]")) {
                this.fragment.listLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.fragment.loadedVideos = (ArrayList) new Gson().fromJson(str2, new InitialListTypeToken2(this).getType());
            this.fragment.videoList.setAdapter(new ProfileVideoAdapter(this.fragment, this.fragment.loadedVideos));
            this.fragment.videoList.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
            this.fragment.listLayout.setVisibility(View.GONE);
            return;
        }
        // The tag must equal "intial" exactly as spelled. Any other value is treated as a later
        // page and parsed through notificationList.
        this.fragment.notificationList = (ArrayList) new Gson().fromJson(str2, new PageListTypeToken2(this).getType());
        // An empty page returns before isLoading is reset, so the flag keeps its current value.
        if (this.fragment.notificationList.isEmpty()) {
            return;
        }
        this.fragment.loadedVideos.addAll(this.fragment.notificationList);
        this.fragment.videoList.getAdapter().notifyDataSetChanged();
        this.fragment.isLoading = false;
    }
}
