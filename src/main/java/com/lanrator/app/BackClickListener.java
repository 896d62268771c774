package com.lanrator.app;

import android.app.Activity;
import android.view.View;

/**
 * Closes its screen (payout or profile settings) when tapped.
 */
class BackClickListener implements View.OnClickListener {

    final Activity host;

    BackClickListener(Activity ctx) {
        this.host = ctx;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
