/*
 * Swipe-to-refresh handler that empties both video lists, starts a new fetch, stops the spinner at
 * once, clears loaded and hides the list. Emptying videos makes VideoListCallback treat the next
 * reply as a first load.
 */
package com.lanrator.app;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	RefreshListener(HomeFeedFragment host) {
		this.host = host;
	}
	
	final HomeFeedFragment host;
	
	@Override
	public void onRefresh() {
		host.videos.clear();
		host.sharedList.clear();
		host.fetchVideos();
		host.refreshLayout.setRefreshing(false);
		host.loaded = false;
		host.suggestionList.setVisibility(View.GONE);
	}
}
