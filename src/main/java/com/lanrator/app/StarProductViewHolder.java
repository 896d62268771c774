/*
 * Holds only a transaction_item row and its adapter; StarProductAdapter finds the row's views
 * through itemView on every bind.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StarProductViewHolder extends RecyclerView.ViewHolder {

	final StarProductAdapter adapter;

	public StarProductViewHolder(StarProductAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
	}
}
