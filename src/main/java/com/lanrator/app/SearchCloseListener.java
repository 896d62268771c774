/*
 * Finishes the search screen when the attached view is clicked.
 */
package com.lanrator.app;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    SearchCloseListener(SearchActivity owner) {
        activity = owner;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    final SearchActivity activity;
}
