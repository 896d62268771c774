/*
 * Shows the activity's options sheet through its support fragment manager when the primary dialog
 * row is tapped. The isAdded check keeps a second tap from showing a sheet that is already added.
 */
package com.lanrator.app;

import android.view.View;

class ShowPrimaryDialogListener implements View.OnClickListener {
    final PlayerVideoListAdapter adapter;

    ShowPrimaryDialogListener(PlayerVideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.optionsSheet.isAdded()) {
            return;
        }
        adapter.activity.optionsSheet.show(adapter.activity.getSupportFragmentManager(), adapter.activity.optionsSheet.getTag());
    }
}
