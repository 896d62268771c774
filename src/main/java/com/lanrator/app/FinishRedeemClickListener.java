/*
 * Click handler that closes the redeem-code screen by calling finish() on the RedeemcodeActivity
 * it holds.
 */
package com.lanrator.app;

import android.view.View;

class FinishRedeemClickListener implements View.OnClickListener {

    final RedeemcodeActivity activity;

    FinishRedeemClickListener(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
