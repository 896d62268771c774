/*
 * Receives the reply to a region submission. When the second string argument equals "true", it
 * shows a success toast and finishes RegionActivity; any other value shows a failure toast.
 * onFailure2 ignores failures.
 */
package com.lanrator.app;

import java.util.HashMap;

class RegionResultCallback implements ApiCallback {
   final RegionActivity activity;

   RegionResultCallback(RegionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String _param1, String _param2, HashMap<String, Object> _param3) {
      if (_param2.equals("true")) {
         this.activity.showSuccessToast();
         this.activity.finish();
      } else {
         this.activity.showFailToast();
      }
   }

   @Override
   public void onFailure2(String _param1, String _param3) {
   }
}
