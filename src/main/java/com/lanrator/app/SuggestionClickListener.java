/*
 * Runs a full search from a tapped suggestion. It puts the suggestion text in the search box,
 * requests results, and switches from the suggestion list to historyList.
 */
package com.lanrator.app;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {
  final SearchResultsAdapter owner;
  private final int position;
  SuggestionClickListener(final SearchResultsAdapter keyword, final int p) {
    owner = keyword;
    position = p;
  }

  @Override
  public void onClick(View v) {
    // Set before setText so SearchTextWatcher's gate skips the resulting text change and no new
    // suggestion search starts.
    owner.activity.isFirstLoad = true;
    owner.activity.searchInput.setText(owner.items.get((int)(position)).get("display_text").toString());
    // User suggestions search by the user's id instead of the shown text
    if (owner.items.get((int)(position)).get("type").toString().equals("user")) {
      // pageCursor keeps the same "user/<id>" query that is sent below, for example "user/42".
      owner.activity.pageCursor = "user/".concat(owner.items.get((int)(position)).get("id").toString());
      owner.activity.loadMoreResults("user/".concat(owner.items.get((int)(position)).get("id").toString()));
    } else {
      owner.activity.loadMoreResults(owner.items.get((int)(position)).get("display_text").toString());
    }
    owner.activity.resultsList.setVisibility(View.GONE);
    owner.activity.historyList.setVisibility(View.VISIBLE);
  }
}
