package com.lanrator.app;

import android.view.View;

/**
 * Closes the payout screen when tapped.
 */
class BackClickListener implements View.OnClickListener {

    final CryptoPayoutActivity host;

    BackClickListener(CryptoPayoutActivity ctx) {
        this.host = ctx;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
