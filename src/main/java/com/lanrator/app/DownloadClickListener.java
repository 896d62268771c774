/*
 * Download-button handler: it downloads only when the activity's commentPosting flag is true, else
 * it shows a toast.
 */
package com.lanrator.app;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    DownloadClickListener(PlayerVideoListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.activity.commentPosting) {
            // For example, a url extra of .../v1/playlist.m3u8 becomes .../v1/play_720p.mp4; the
            // caption extra goes along.
            this.owner.activity.downloadVideo(owner.activity.getIntent().getStringExtra("url").replace("playlist.m3u8", "play_720p.mp4"), this.owner.activity.getIntent().getStringExtra("caption"));
        } else {
            AppUtils.showToast(this.owner.activity.getApplicationContext(), "🟨 Downloads are not allowed.");
        }
    }
}
