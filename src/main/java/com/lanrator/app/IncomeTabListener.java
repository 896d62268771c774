/*
 * Switches IncomeActivity between three lists as tabs change. Each selection shows the spinner,
 * hides the empty layout, makes one of cardList, historyList or videoList visible and starts the
 * matching load; the response callbacks later hide the spinner. Reselect and unselect only read
 * the tab position.
 */
package com.lanrator.app;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

class IncomeTabListener implements TabLayout.OnTabSelectedListener {
    final IncomeActivity activity;

    IncomeTabListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tab.getPosition();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.emptyLayout.setVisibility(View.GONE);
        // Position 0 shows cardList and requests user data; 1 loads "Xcard" history with the
        // stored token; any other position, such as 2, shows videoList and requests withdrawals.
        if (position == 0) {
            this.activity.cardList.setVisibility(View.VISIBLE);
            this.activity.videoList.setVisibility(View.GONE);
            this.activity.historyList.setVisibility(View.GONE);
            this.activity.requestUserData();
        } else if (position == 1) {
            this.activity.loadHistory("Xcard", this.activity.token);
            this.activity.historyList.setVisibility(View.VISIBLE);
            this.activity.cardList.setVisibility(View.GONE);
            this.activity.videoList.setVisibility(View.GONE);
        } else {
            this.activity.historyList.setVisibility(View.GONE);
            this.activity.cardList.setVisibility(View.GONE);
            this.activity.videoList.setVisibility(View.VISIBLE);
            this.activity.requestWithdrawals();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getPosition();
    }
}
