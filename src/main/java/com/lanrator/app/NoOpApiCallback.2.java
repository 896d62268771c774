/*
 * An ApiCallback whose success and failure methods both do nothing, for requests whose result the
 * DashboardFragment ignores.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpApiCallback implements ApiCallback {
   final DashboardFragment activity;
   
   NoOpApiCallback(DashboardFragment activity) {
      this.activity = activity;
   }
   @Override
   public void onSuccess(String tag, String response, HashMap<String, Object> headers) { }

    @Override
    public void onFailure2(String tag, String message) { }
}
