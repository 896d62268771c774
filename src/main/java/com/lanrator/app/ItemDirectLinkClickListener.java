/*
 * Opens the direct_link of the row at the captured position through the activity's shared
 * shareIntent, then reports the ad click unless the row's ads_id equals error.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class ItemDirectLinkClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    private final int position;
    ItemDirectLinkClickListener(PlayerVideoListAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Unlike ItemAdsClickListener, there is no containsKey check, so the row must hold
        // direct_link.
        this.owner.activity.shareIntent.setAction("android.intent.action.VIEW");
        this.owner.activity.shareIntent.setData(Uri.parse(this.owner.items.get(this.position).get("direct_link").toString()));
        this.owner.activity.startActivity(this.owner.activity.shareIntent);
        if (!this.owner.items.get(this.position).get("ads_id").toString().equals("error")) {
            this.owner.activity.sendAdsClick(this.owner.items.get(this.position).get("ads_id").toString());
        }
    }
}
