/*
 * Handles taps on the first of three tab labels. It asks the fragment to fetch videos, gives the
 * first label the selected text and background colors and the other two the plain ones, then tells
 * the fragment's suggestionList adapter to redraw.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.TextView;

class TabOneClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    private final TextView firstTab;
    private final TextView secondTab;
    private final TextView thirdTab;

    TabOneClickListener(VideoListAdapter adapter, TextView firstTab, TextView secondTab, TextView thirdTab) {
        this.adapter = adapter;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.fetchVideos();
        firstTab.setTextColor(0xFFFAFAFA);
        secondTab.setTextColor(0xFF212121);
        thirdTab.setTextColor(0xFF212121);
        firstTab.setBackgroundColor(0xFF0844FF);
        secondTab.setBackgroundColor(0xFFE0E0E0);
        thirdTab.setBackgroundColor(0xFFE0E0E0);
        adapter.fragment.suggestionList.getAdapter().notifyDataSetChanged();
    }
}
