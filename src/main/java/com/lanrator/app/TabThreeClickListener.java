/*
 * Marks the third of three tab labels as selected. It gives that label the highlight text and
 * background colors, resets the other two, and makes the fragment's suggestionList adapter redraw.
 * Unlike the first tab, it starts no fetch.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.TextView;

class TabThreeClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    private final TextView firstTab;
    private final TextView secondTab;
    private final TextView thirdTab;

    TabThreeClickListener(VideoListAdapter adapter, TextView firstTab, TextView secondTab, TextView thirdTab) {
        this.adapter = adapter;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }

    @Override
    public void onClick(View view) {
        firstTab.setTextColor(0xFF212121);
        secondTab.setTextColor(0xFF212121);
        thirdTab.setTextColor(0xFFFAFAFA);
        firstTab.setBackgroundColor(0xFFE0E0E0);
        secondTab.setBackgroundColor(0xFFE0E0E0);
        thirdTab.setBackgroundColor(0xFF0844FF);
        adapter.fragment.suggestionList.getAdapter().notifyDataSetChanged();
    }
}
