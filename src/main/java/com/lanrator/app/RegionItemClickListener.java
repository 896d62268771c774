/*
 * Handles a tap on one region row. It rebuilds the activity's request headers from its stored API
 * key and access token, and builds a body from its token plus the tapped row's name and code. It
 * then hands both to the activity's ApiRequest, and RegionResultCallback, as responseCallback,
 * receives the reply.
 */
package com.lanrator.app;

import android.view.View;

import java.util.HashMap;

class RegionItemClickListener implements View.OnClickListener {
   final RegionListAdapter adapter;
   /**
    * Row index captured when getView bound the card; the row is looked up again only when the card
    * is clicked.
    */
   private final int position;

   RegionItemClickListener(RegionListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      // Fresh maps on every tap, so headers or body values from an earlier tap never carry over
      // into this request.
      this.adapter.activity.regionMap = new HashMap<>();
      this.adapter.activity.regionMap.put("apikey", this.adapter.activity.apiKey);
      this.adapter.activity.regionMap.put("Authorization", "Bearer " + this.adapter.activity.accessToken);
      this.adapter.activity.regionMap.put("Content-Type", "application/json");
      this.adapter.activity.extraMap = new HashMap<>();
      this.adapter.activity.extraMap.put("p_id", this.adapter.activity.token);
      // The row is read from the adapter's current _data at click time, so the stored position
      // must still be in range of that list.
      this.adapter.activity.extraMap.put("p_region", this.adapter._data.get(this.position).get("name").toString());
      this.adapter.activity.extraMap.put("p_code", this.adapter._data.get(this.position).get("code").toString());
      this.adapter.activity.apiRequest.setHeaders(this.adapter.activity.regionMap);
      this.adapter.activity.apiRequest.setBody(this.adapter.activity.extraMap, 1);
      // The path goes through translateText and is appended to apiBaseUrl. The reply goes to
      // responseCallback.
      this.adapter.activity.apiRequest.send("POST", this.adapter.activity.apiBaseUrl + this.adapter.activity.translateText("\u1012\u1010\u1002*\u1008\u100d\u1010\u100f\u1012\u1014(\u1015\u1013\u1004\u1012\u1012\u1004\u1006\u1008\u100f\u100e"), "", this.adapter.activity.responseCallback);
   }
}
