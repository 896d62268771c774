/*
 * Scroll listener attached to the comment list; it keeps a reference to the sheet, but both of its
 * callbacks only pass the event on to the superclass.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
	
	
	final CommentsSheet host;
	ScrollListener(CommentsSheet host) { this.host = host; }
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
