/*
 * Holds one inflated video row for ChannelAdapter; views are looked up again on each bind rather
 * than cached here.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

	final ChannelAdapter adapter;

	public ChannelViewHolder(ChannelAdapter channelAdapter, View view) {
		super(view);
		adapter = channelAdapter;
	}
}
