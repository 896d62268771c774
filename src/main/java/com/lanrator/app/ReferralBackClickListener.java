/*
 * Back handler for the referral screen: a click calls finish() on ReferralProgramActivity.
 */
package com.lanrator.app;

import android.view.View;

class ReferralBackClickListener implements View.OnClickListener {

    final ReferralProgramActivity activity;

    ReferralBackClickListener(ReferralProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
