/*
 * Pairs a placeholder row view with the PlaceholderListAdapter that created it, adding no other
 * state.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    final PlaceholderListAdapter adapter;

    public PlaceholderViewHolder(PlaceholderListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
