/*
 * Pairs a feed row view with the VideoListAdapter that inflated it, adding no other state.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    final VideoListAdapter adapter;

    public VideoViewHolder(VideoListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
