/*
 * Click listener that closes its AdsRewardTickActivity by calling finish when the attached view is
 * tapped.
 */
package com.lanrator.app;

import android.view.View;

class AdsRewardTickClickListener implements View.OnClickListener {

    AdsRewardTickClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    final AdsRewardTickActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
