/*
 * Row holder for VideoAdapter that keeps just the row view and its adapter. bindHolder looks up
 * child views on each bind.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoViewHolder2 extends RecyclerView.ViewHolder {
    final VideoAdapter adapter;

    public VideoViewHolder2(VideoAdapter videoAdapter, View view) {
        super(view);
        this.adapter = videoAdapter;
    }
}
