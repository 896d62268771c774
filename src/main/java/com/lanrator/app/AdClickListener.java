/*
 * Handles a tap on one row's ad image, picked by the position given at construction. A
 * "direct_link" opens through the fragment's shared intent with a VIEW action, and an "ads_id" is
 * passed to fetchAdDetails. A row with both keys does both, in that order.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class AdClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    private final int position;

    AdClickListener(VideoAdapter videoAdapter, int i) {
        this.adapter = videoAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.items.get(this.position).containsKey("direct_link")) {
            this.adapter.fragment.intent.setAction("android.intent.action.VIEW");
            this.adapter.fragment.intent.setData(Uri.parse(this.adapter.items.get(this.position).get("direct_link").toString()));
            this.adapter.fragment.startActivity(this.adapter.fragment.intent);
        }
        if (this.adapter.items.get(this.position).containsKey("ads_id")) {
            this.adapter.fragment.fetchAdDetails(this.adapter.items.get(this.position).get("ads_id").toString());
        }
    }
}
