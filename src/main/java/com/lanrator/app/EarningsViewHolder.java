/*
 * Holds one earnings row view and a reference to the EarningsAdapter that created it.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EarningsViewHolder extends RecyclerView.ViewHolder {

    final EarningsAdapter adapter;

    public EarningsViewHolder(EarningsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
