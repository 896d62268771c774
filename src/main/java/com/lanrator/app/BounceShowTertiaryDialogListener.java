/*
 * Handles taps on the gradient button in the player header. It plays the activity's bounce effect
 * on the given card, then shows the activity's report sheet unless that sheet is already added, so
 * repeated taps cannot show it twice.
 */
package com.lanrator.app;

import android.view.View;

import androidx.cardview.widget.CardView;

class BounceShowTertiaryDialogListener implements View.OnClickListener {
    final PlayerVideoListAdapter adapter;
    private final CardView bounceView;

    BounceShowTertiaryDialogListener(PlayerVideoListAdapter adapter, CardView bounceView) {
        this.adapter = adapter;
        this.bounceView = bounceView;
    }

    @Override
    public void onClick(View v) {
        adapter.activity._bounceclick(bounceView);
        if (adapter.activity.reportSheet.isAdded()) {
            return;
        }
        adapter.activity.reportSheet.show(adapter.activity.getSupportFragmentManager(), adapter.activity.reportSheet.getTag());
    }
}
