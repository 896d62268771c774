/*
 * An ApiCallback bound to SearchActivity that ignores both outcomes: onSuccess and onFailure2 are
 * empty, so a request using it leaves the screen unchanged.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpCallback3 implements ApiCallback {
  final SearchActivity activity;
  NoOpCallback3(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onFailure2(String tag, String message) {
    
  }

  @Override
  public void onSuccess(String tag, String response, HashMap<String, Object> headers) {

    
  }
}
