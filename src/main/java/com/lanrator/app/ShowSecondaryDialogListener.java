/*
 * Shows the activity's share sheet through its support fragment manager when the secondary dialog
 * row is tapped. The isAdded check keeps a second tap from showing a sheet that is already added.
 */
package com.lanrator.app;

import android.view.View;

class ShowSecondaryDialogListener implements View.OnClickListener {
    final PlayerVideoListAdapter adapter;

    ShowSecondaryDialogListener(PlayerVideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.shareSheet.isAdded()) {
            return;
        }
        adapter.activity.shareSheet.show(adapter.activity.getSupportFragmentManager(), adapter.activity.shareSheet.getTag());
    }
}
