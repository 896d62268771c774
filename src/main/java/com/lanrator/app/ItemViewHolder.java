package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no child views. bindHolder looks each one up on every bind.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    final ItemAdapter adapter;

    public ItemViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
