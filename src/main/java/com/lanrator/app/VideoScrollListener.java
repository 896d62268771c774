package com.lanrator.app;

import androidx.recyclerview.widget.RecyclerView;

class VideoScrollListener extends RecyclerView.OnScrollListener {
final VideoListFragment videoFragment;

VideoScrollListener(VideoListFragment fragment) {
this.videoFragment = fragment;
}

@Override
public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
super.onScrollStateChanged(recyclerView, newState);
}

@Override
public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
super.onScrolled(recyclerView, dx, dy);
}
}
