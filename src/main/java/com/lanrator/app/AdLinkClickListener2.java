/*
 * Opens an ad row's link and logs the click: the adapter passes in the row position, and on tap
 * this listener reads that row's "direct_link" and "ads_id" from the adapter's item list.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdLinkClickListener2 implements View.OnClickListener {

	final ChannelAdapter adapter;
	private final int position;

	AdLinkClickListener2(ChannelAdapter context, int position2) {
		adapter = context;
		position = position2;
	}

	@Override
	public void onClick(View view) {
		// The activity's shared intent is reused, so its action and data are overwritten on every
		// tap.
		adapter.activity.shareIntent.setAction(Intent.ACTION_VIEW);
		adapter.activity.shareIntent.setData(Uri.parse(adapter.items.get((int) (position)).get("direct_link").toString()));
		adapter.activity.startActivity(adapter.activity.shareIntent);
		// "error" is the marker AdsResponseCallback stores when the ad reply failed, so no click
		// is recorded for that fallback row.
		if (!adapter.items.get((int) (position)).get("ads_id").toString().equals("error")) {
			adapter.activity.recordAdClick(adapter.items.get((int) (position)).get("ads_id").toString());
		}
	}
}
