/*
 * Handles a tap on a row's ad image, using the row position fixed when the listener was made. When
 * the item has direct_link, it opens that URI with ACTION_VIEW through the fragment's shareIntent.
 * When it has ads_id, it reports the ad through the fragment. If both keys are present, both
 * actions run.
 */
package com.lanrator.app;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    private final int position;

    VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.items.get((int) position).containsKey("direct_link")) {
            adapter.fragment.shareIntent.setAction(android.content.Intent.ACTION_VIEW);
            adapter.fragment.shareIntent.setData(android.net.Uri.parse(adapter.items.get((int) position).get("direct_link").toString()));
            adapter.fragment.startActivity(adapter.fragment.shareIntent);
        }

        if (adapter.items.get((int) position).containsKey("ads_id")) {
            adapter.fragment.reportAd(adapter.items.get((int) position).get("ads_id").toString());
        }
    }
}
