/*
 * Loads a video list reply into HomeFeedFragment. Placeholders are always cleared and videoList
 * hidden first. An empty host.videos means a first load: the parsed list replaces it, gets a new
 * adapter and layout manager, and is made visible. Otherwise the reply is a further page that is
 * appended to videos, and the adapter is notified.
 */
package com.lanrator.app;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;

class VideoListCallback implements ApiCallback {
    VideoListCallback(HomeFeedFragment host) {
        this.host = host;
    }

    final HomeFeedFragment host;

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // Any exception, including a bad body, is caught and a short message is shown.
        try {
            host.placeholders.clear();
            host.videoList.setVisibility(View.GONE);
            // The size check decides the mode, so RefreshListener's clear makes the next reply
            // take the first-load branch.
            if(host.videos.size()== 0) {
                host.videos = new Gson().fromJson(response, new VideoListTypeToken(this).getType());
                host.suggestionList.setAdapter(new VideoListAdapter(host, host.videos));
                host.suggestionList.setLayoutManager(new LinearLayoutManager(host.getContext()));
                host.suggestionList.setVisibility(View.VISIBLE);
                Collections.shuffle(host.videos);
            } else {
                // The page is parsed into host.sharedList and shuffled by itself, so new items
                // land after all existing ones, in random order among themselves.
                host.sharedList = new Gson().fromJson(response, new VideoListPageTypeToken(this).getType());
                Collections.shuffle(host.sharedList);
                // An empty page changes nothing, not even loaded. For example, a reply of []
                // leaves loaded true if it was true.
                if(!host.sharedList.isEmpty()) {
                    host.videos.addAll(host.sharedList);
                    // The adapter is null-checked because a page can arrive before a first-load
                    // reply has set one.
                    if(host.suggestionList.getAdapter()!= null) {
                        host.suggestionList.getAdapter().notifyDataSetChanged();
                    }
                    host.loaded = false;
                }
            }
        } catch (Exception e) {
            Context context = host.getContext();
            if (context != null) {
                Toast.makeText(context, "Could not load videos", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure2(String tag, String error) {
        // Do nothing on failure
    }
}
