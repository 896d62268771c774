/*
 * Opens ChatHistoryActivity, reusing the activity's historyPage intent and pointing it at that
 * class on each tap.
 */
package com.lanrator.app;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final AiAssistantActivity activity;

    HistoryClickListener(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        this.activity.historyPage.setClass(this.activity.getApplicationContext(), ChatHistoryActivity.class);
        this.activity.startActivity(this.activity.historyPage);
    }
}
