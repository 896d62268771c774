/*
 * Applies a page of search results to SearchActivity; both outcomes hide the progress bar and
 * clear isFirstLoad. While pagedResults is empty the reply is a first page: an empty array either
 * retries a "user/" search as a user-data fetch or shows the empty layout, and a non-empty array
 * becomes pagedResults with a new adapter on historyList. Otherwise the reply is appended and the
 * adapter is notified.
 */
package com.lanrator.app;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

class SearchResultCallback implements ApiCallback {
  final SearchActivity activity;
  SearchResultCallback(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onFailure2(String tag, String message) {
    activity.progressBar.setVisibility(View.GONE);
    activity.isFirstLoad = false;
  }

  @Override
  public void onSuccess(String tag, String response, HashMap<String, Object> headers) {

    try {
      activity.progressBar.setVisibility(View.GONE);
      activity.isFirstLoad = false;
      // The first page sets up the list; later pages are appended to it
      if (activity.pagedResults.size() == (int)(0)) {
        if (response.equals("[]")) {
          // For a tag "user/42" with no results, this calls fetchUserData("42") and shows the
          // progress bar again for that request.
          if (tag.contains("user/")) {

            activity.progressBar.setVisibility(View.VISIBLE);
            activity.fetchUserData(tag.replace("user/", ""));

          } else {
            activity.loadingLayout.setVisibility(View.VISIBLE);
          }
        } else {
          activity.loadingLayout.setVisibility(View.GONE);
          activity.pagedResults = new Gson().fromJson(response, new ResultListTypeToken(this).getType());
          activity.historyList.setAdapter(new SearchVideoResultsAdapter(activity, activity.pagedResults));
          activity.historyList.setLayoutManager(new LinearLayoutManager(activity));
        }
      } else {
        activity.pendingResults = new Gson().fromJson(response, new MoreResultsTypeToken(this).getType());
        if (!(activity.pendingResults.isEmpty())) {
          // isSearching is cleared only when a later page adds rows or parsing fails; an empty
          // later page leaves it unchanged.
          activity.isSearching = false;
          activity.pagedResults.addAll(activity.pendingResults);
          activity.historyList.getAdapter().notifyDataSetChanged();
        }
      }
    } catch (Exception e) {
      Log.e("SearchResultCallback", "Could not read search results", e);
      activity.isSearching = false;
    }

  }
}
