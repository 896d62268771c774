/*
 * Opens the popup for a comment only when its user_id equals host.userToken; taps on any other row
 * do nothing.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.TextView;

class ItemClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final int position;
    private final TextView label;

    ItemClickListener(CommentAdapter parent, int index, TextView labelView) {
        this.adapter = parent;
        this.position = index;
        this.label = labelView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).get("user_id").toString().equals(adapter.host.userToken)) {
            adapter.host.showItemPopup(label, position, adapter.items);
        }
    }
}
