/*
 * Opens the DashboardFragment's userId value as a URI through a VIEW intent, then requests ad
 * removal when starCode is not empty.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class VideoDetailLinkListener implements View.OnClickListener {
   final DashboardFragment activity;
   
   VideoDetailLinkListener(DashboardFragment activity) {
      this.activity = activity;
   }
   @Override
   public void onClick(View v) {
      // The component is cleared so that the reused ticketsIntent resolves by action and data, not
      // by an explicit target left from earlier use.
      activity.ticketsIntent.setComponent(null);
      activity.ticketsIntent.setAction("android.intent.action.VIEW");
        activity.ticketsIntent.setData(Uri.parse(activity.userId));
        activity.startActivity(activity.ticketsIntent);
        if (!activity.starCode.equals("")) {
          activity.requestAdRemoval(activity.starCode);
        }
      
}
}
