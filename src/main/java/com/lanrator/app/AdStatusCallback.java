/*
 * Handles the reply to an ad lookup for the result at the activity's playbackPosition. The JSON
 * body is parsed into a map, and three keys of that result row are filled either with error
 * markers or with values from the reply. The history list is then redrawn. A reply whose dist_id
 * is not "bonus_ad" triggers a further fetchAds call.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class AdStatusCallback implements ApiCallback {
  final SearchActivity activity;
  AdStatusCallback(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onFailure2(String tag, String message) {
    
  }

  @Override
  public void onSuccess(String tag, String response, HashMap<String, Object> headers) {

    try {
      
      // The parsed map is stored in activity.cache, and every lookup below reads the reply through
      // that shared field.
      activity.cache = new Gson().fromJson(response, new AdStatusTypeToken(this).getType());
      if (activity.cache.containsKey("error")) {
        // playbackPosition is a double cast to int to pick the row, so 2.0 selects index 2; all
        // three keys go to that same row.
        activity.pagedResults.get((int)(activity.playbackPosition)).put("ads_type", "error");
        activity.pagedResults.get((int)(activity.playbackPosition)).put("direct_link", "https://t.me/example_channel");
        activity.pagedResults.get((int)(activity.playbackPosition)).put("ads_id", "error");
      } else {
        activity.pagedResults.get((int)(activity.playbackPosition)).put("ads_type", activity.cache.get("mrc").toString());
        activity.pagedResults.get((int)(activity.playbackPosition)).put("direct_link", activity.cache.get("direct_link").toString());
        activity.pagedResults.get((int)(activity.playbackPosition)).put("ads_id", activity.cache.get("id").toString());
        // A bonus_ad reply ends the chain; any other dist_id requests another ad of type "mrc".
        if (!(activity.cache.get("dist_id").toString().equals("bonus_ad"))) {
          activity.fetchAds("mrc", activity.cache.get("dist_id").toString());
        }
      }
      activity.historyList.getAdapter().notifyDataSetChanged();

    } catch (Exception e) {
      
    }

  }
}
