/*
 * Opens VisitChannelActivity for the uploader of the current video, copying uid, Profile, Name and
 * level from the activity's own intent into the shared openIntent, then finishes the current
 * activity.
 */
package com.lanrator.app;

import android.view.View;

class VisitChannelClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    VisitChannelClickListener(PlayerVideoListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.openIntent.setClass(this.owner.activity.getApplicationContext(), VisitChannelActivity.class);
        // Extra names change on the way: uid becomes id, Profile becomes url and Name becomes
        // name.
        this.owner.activity.openIntent.putExtra("id", this.owner.activity.getIntent().getStringExtra("uid"));
        this.owner.activity.openIntent.putExtra("url", this.owner.activity.getIntent().getStringExtra("Profile"));
        this.owner.activity.openIntent.putExtra("name", this.owner.activity.getIntent().getStringExtra("Name"));
        this.owner.activity.openIntent.putExtra("level", this.owner.activity.getIntent().getStringExtra("level"));
        this.owner.activity.startActivity(this.owner.activity.openIntent);
        this.owner.activity.finish();
    }
}
