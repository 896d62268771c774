/*
 * Opens VisitChannelActivity for the commenter. The commenter's id, profile URL, name and level
 * are passed as extras on the sheet's reused shareIntent.
 */
package com.lanrator.app;

import android.view.View;

class VisitClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final int position;

    VisitClickListener(CommentAdapter parent, int index) {
        this.adapter = parent;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        adapter.host.shareIntent.setClass(adapter.host.getContext().getApplicationContext(), VisitChannelActivity.class);
        // All four keys must be present in the row's map; a missing one makes toString throw
        // before the activity starts.
        adapter.host.shareIntent.putExtra("id", adapter.items.get(position).get("user_id").toString());
        adapter.host.shareIntent.putExtra("url", adapter.items.get(position).get("user_profile").toString());
        adapter.host.shareIntent.putExtra("name", adapter.items.get(position).get("user_name").toString());
        adapter.host.shareIntent.putExtra("level", adapter.items.get(position).get("user_level").toString());
        adapter.host.startActivity(adapter.host.shareIntent);
    }
}
