/*
 * Plays the bounce effect on the follow card, then flips the activity's currentStatus flag and
 * relabels the button to match: "Followed" when the flag becomes true and "Follow" when it becomes
 * false.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

class FollowToggleListener implements View.OnClickListener {
    final PlayerVideoListAdapter adapter;
    private final CardView bounceView;

    private final TextView followText;

    FollowToggleListener(PlayerVideoListAdapter adapter, CardView bounceView, TextView followText) {
        this.adapter = adapter;
        this.bounceView = bounceView;
        this.followText = followText;
    }

    @Override
    public void onClick(View v) {
        adapter.activity._bounceclick(bounceView);
        if (adapter.activity.currentStatus) {
            followText.setText("Follow");
            adapter.activity.currentStatus = false;
        } else {
            followText.setText("Followed");
            adapter.activity.currentStatus = true;
        }
    }
}
