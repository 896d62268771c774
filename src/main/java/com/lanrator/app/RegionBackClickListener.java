/*
 * Back-button listener for the region screen: a tap finishes RegionActivity and closes that
 * screen.
 */
package com.lanrator.app;

import android.view.View;

class RegionBackClickListener implements View.OnClickListener {
   final RegionActivity activity;

   RegionBackClickListener(RegionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
