package com.lanrator.app;

import java.util.HashMap;

/**
 * Both callbacks do nothing, so the response body and any failure are discarded.
 */
class NoOpResponseCallback implements ApiCallback {
  final AdsRewardTickActivity activity;

  NoOpResponseCallback(AdsRewardTickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String requestId, String body, HashMap<String, Object> headers) {}

  @Override
  public void onFailure2(String error, String message) {}
}
