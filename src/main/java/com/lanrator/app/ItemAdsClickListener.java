/*
 * Handles a tap on an ad row of PlayerVideoListAdapter at the position fixed when the listener was
 * made: it opens the row's direct_link if present, then reports the click unless ads_id is the
 * text error.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class ItemAdsClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    private final int position;
    ItemAdsClickListener(PlayerVideoListAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.items.get(this.position).containsKey("direct_link")) {
            this.owner.activity.shareIntent.setAction("android.intent.action.VIEW");
            this.owner.activity.shareIntent.setData(Uri.parse(this.owner.items.get(this.position).get("direct_link").toString()));
            this.owner.activity.startActivity(this.owner.activity.shareIntent);
        }
        // Reporting happens whether or not a link was opened.
        if (!this.owner.items.get(this.position).get("ads_id").toString().equals("error")) {
            this.owner.activity.sendAdsClick(this.owner.items.get(this.position).get("ads_id").toString());
        }
    }
}
