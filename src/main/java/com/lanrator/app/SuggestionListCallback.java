package com.lanrator.app;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

class SuggestionListCallback implements ApiCallback {
  final SearchActivity activity;
  SuggestionListCallback(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onFailure2(String tag, String message) {
    
  }

  /**
   * Each response replaces the suggestion list and its adapter. A body that fails to parse leaves
   * the old list, hides the progress bar and shows an error message.
   */
  @Override
  public void onSuccess(String tag, String response, HashMap<String, Object> headers) {

    try {

      activity.searchResults = new Gson().fromJson(response, new SuggestionListTypeToken(this).getType());
      activity.resultsList.setAdapter(new SearchResultsAdapter(activity, activity.searchResults));
      activity.resultsList.setLayoutManager(new LinearLayoutManager(activity));
      activity.progressBar.setVisibility(View.GONE);

    } catch (Exception e) {
      activity.progressBar.setVisibility(View.GONE);
      Toast.makeText(activity, "Could not load suggestions", Toast.LENGTH_SHORT).show();
    }

  }
}
