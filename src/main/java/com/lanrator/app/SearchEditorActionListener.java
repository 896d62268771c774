/*
 * Starts a full search when the keyboard's search action is pressed. It sets isFirstLoad, clears
 * the loaded pages and requests results for the typed text. It then hides the suggestion list and
 * shows historyList, which holds the video results.
 */
package com.lanrator.app;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final SearchActivity activity;
  SearchEditorActionListener(final SearchActivity act) {
    activity = act;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      activity.isFirstLoad = true;
      // Clearing first leaves pagedResults empty, which SearchResultCallback treats as the first
      // page.
      activity.pagedResults.clear();
      activity.loadMoreResults(activity.searchInput.getText().toString());
      activity.resultsList.setVisibility(View.GONE);
      activity.historyList.setVisibility(View.VISIBLE);
      return true;
    }
    return false;

  }
}
