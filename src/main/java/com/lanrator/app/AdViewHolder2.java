/*
 * Card holder for AdAdapter that keeps only the adapter and the item view; AdAdapter looks its
 * child views up again on each bind.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdViewHolder2 extends RecyclerView.ViewHolder {
    final AdAdapter adapter;

    public AdViewHolder2(AdAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
    }
}
