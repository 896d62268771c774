/*
 * Share-button handler: it marks shareFlag, animates the tapped layout and opens a system chooser
 * with a plain-text share link built from the activity's key extra.
 */
package com.lanrator.app;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class ShareClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    private final LinearLayout linearLayout;
    ShareClickListener(PlayerVideoListAdapter adapter, LinearLayout layout) {
        this.owner = adapter;
        this.linearLayout = layout;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.shareFlag = true;
        this.owner.activity._bounceclick(this.linearLayout);
        // Every video/ in the key is removed, e.g. video/abc123 leaves abc123 at the end of the
        // link.
        String share = "https://video-share.example/link/post/" + this.owner.activity.getIntent().getStringExtra("key").replace("video/", "");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", share);
        this.owner.activity.startActivity(Intent.createChooser(intent, "Example App video sharing"));
    }
}
