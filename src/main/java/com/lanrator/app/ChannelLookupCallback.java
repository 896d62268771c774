/*
 * Handles the reply to a channel lookup. The progress bar is hidden first. A body of exactly "[]"
 * shows the activity's loadingLayout; any other body is parsed as a list of maps, and its first
 * entry opens VisitChannelActivity through the shared keyIntent.
 */
package com.lanrator.app;

import android.view.View;

import com.google.gson.Gson;

import java.util.HashMap;

class ChannelLookupCallback implements ApiCallback {
  final SearchActivity activity;
  ChannelLookupCallback(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onFailure2(String tag, String message) {
    
  }

  @Override
  public void onSuccess(String tag, String response, HashMap<String, Object> headers) {

    try {

      activity.progressBar.setVisibility(View.GONE);
      if (response.equals("[]")) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
      } else {
        activity.historyItems = new Gson().fromJson(response, new ChannelLookupTypeToken(this).getType());
        activity.keyIntent.setClass(activity.getApplicationContext(), VisitChannelActivity.class);
        // Only element 0 is used, and its id, Name and Profile values must be present or toString
        // throws; Profile is passed under the extra "url".
        activity.keyIntent.putExtra("id", activity.historyItems.get(0).get("id").toString());
        activity.keyIntent.putExtra("name", activity.historyItems.get(0).get("Name").toString());
        activity.keyIntent.putExtra("url", activity.historyItems.get(0).get("Profile").toString());
        activity.startActivity(activity.keyIntent);

      }

    } catch (Exception e) {
      
    }

  }
}
