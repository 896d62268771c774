/*
 * Reacts to typing in the search box. On non-empty text while isFirstLoad is false, it shows the
 * progress bar and the suggestion list, hides historyList, schedules a search and clears the
 * loaded pages.
 */
package com.lanrator.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
  final SearchActivity activity;
  SearchTextWatcher(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

    final String searchTerm = s.toString();

    // isFirstLoad works as a gate: once it is set here, further keystrokes do nothing until code
    // such as ResetLoadingRunnable sets it back to false.
    if (!(searchTerm.equals("")) && searchTerm.length() > (int)(0) && activity.isFirstLoad != true) {
      activity.progressBar.setVisibility(View.VISIBLE);
      activity.isFirstLoad = true;
      activity.resultsList.setVisibility(View.VISIBLE);
      activity.historyList.setVisibility(View.GONE);
      activity.scheduleSearch();
      activity.pagedResults.clear();
    }

  }
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
  }
  @Override
  public void afterTextChanged(Editable s) {
    
  }
}
