/*
 * Holds one inflated ad item view for VideoRecyclerAdapter and keeps that adapter as its owner.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    final VideoRecyclerAdapter owner;

    public AdViewHolder(VideoRecyclerAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
    }
}
