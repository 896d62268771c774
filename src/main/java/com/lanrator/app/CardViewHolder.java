/*
 * Holds one item view for PlayerVideoListAdapter and keeps that adapter as its owner; it adds no
 * behaviour.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    final PlayerVideoListAdapter owner;

    public CardViewHolder(PlayerVideoListAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
    }
}
