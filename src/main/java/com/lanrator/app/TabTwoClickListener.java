/*
 * Marks the second of three tab labels as selected with the highlight text and background colors,
 * resets the other two, then refreshes the fragment's suggestionList adapter. No fetch is started
 * here.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.TextView;

class TabTwoClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    private final TextView firstTab;
    private final TextView secondTab;
    private final TextView thirdTab;

    TabTwoClickListener(VideoListAdapter adapter, TextView firstTab, TextView secondTab, TextView thirdTab) {
        this.adapter = adapter;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }

    @Override
    public void onClick(View view) {
        firstTab.setTextColor(0xFF212121);
        secondTab.setTextColor(0xFFFAFAFA);
        thirdTab.setTextColor(0xFF212121);
        firstTab.setBackgroundColor(0xFFE0E0E0);
        secondTab.setBackgroundColor(0xFF0844FF);
        thirdTab.setBackgroundColor(0xFFE0E0E0);
        adapter.fragment.suggestionList.getAdapter().notifyDataSetChanged();
    }
}
