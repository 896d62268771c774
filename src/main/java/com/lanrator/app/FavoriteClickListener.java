/*
 * Toggles the like state of a comment, with the comment's date string as the key in
 * host.tempPrefs. A liked comment is stored with the value "true", and unliking removes the key.
 * The heart icon is swapped to match in both cases, and the adapter reads the same key when it
 * binds the row.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;

class FavoriteClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final ImageView icon;
    private final int position;

    FavoriteClickListener(CommentAdapter parent, ImageView iconView, int index) {
        this.adapter = parent;
        this.icon = iconView;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // The pulse animation runs on every tap, before the state is checked.
        adapter.host.pulseView(icon);
        if (adapter.host.tempPrefs.contains(adapter.items.get(position).get("date").toString())) {
            icon.setImageResource(R.drawable.baseline_favorite_border_24);
            adapter.host.tempPrefs.edit()
                    .remove(adapter.items.get(position).get("date").toString())
                    .commit();
        } else {
            adapter.host.tempPrefs.edit()
                    .putString(adapter.items.get(position).get("date").toString(), "true")
                    .commit();
            icon.setImageResource(R.drawable.baseline_favorite_24);
        }
    }
}
