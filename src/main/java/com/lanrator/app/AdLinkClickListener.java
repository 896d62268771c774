/*
 * Opens the link of one ad row in VideoRecyclerAdapter's data through the activity's shared
 * shareIntent, then reports the click.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class AdLinkClickListener implements View.OnClickListener {
    final VideoRecyclerAdapter owner;

    private final int position;

    AdLinkClickListener(VideoRecyclerAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.shareIntent.setAction("android.intent.action.VIEW");
        this.owner.activity.shareIntent.setData(Uri.parse(this.owner.data.get(this.position).get("link").toString()));
        this.owner.activity.startActivity(this.owner.activity.shareIntent);
        // Reports the activity's lastAdId, not an id read from this row.
        this.owner.activity.sendAdsClick(this.owner.activity.lastAdId);
    }
}
