/*
 * Handles a click on an ad row's image by opening the item's "direct_link" through a VIEW intent.
 * It then records the ad view under the item's "ads_id", unless that id is the marker "error".
 * Items with no "direct_link" ignore the click.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class AdItemClickListener implements View.OnClickListener {
   final SearchVideoResultsAdapter adapter;
   
   private final int position;
   
   AdItemClickListener(SearchVideoResultsAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
   @Override
   public void onClick(View v) {
      if (adapter.items.get((int)position).containsKey("direct_link")) {
        // The activity's shared defaultIntent is reused, so its action and data are overwritten on
        // every ad click.
        adapter.searchActivity.defaultIntent.setAction("android.intent.action.VIEW");
        adapter.searchActivity.defaultIntent.setData(Uri.parse(adapter.items.get((int)position).get("direct_link").toString()));
        adapter.searchActivity.startActivity(adapter.searchActivity.defaultIntent);
        // An item with a "direct_link" must also carry "ads_id"; otherwise get() returns null and
        // toString() throws.
        if (!adapter.items.get((int)position).get("ads_id").toString().equals("error")) {
          adapter.searchActivity.recordAdView(adapter.items.get((int)position).get("ads_id").toString());
        }
      }
      
}
}
