/*
 * Click listener for AdsRewardTickActivity whose onClick is empty, so its view's clicks do
 * nothing.
 */
package com.lanrator.app;

import android.view.View;

class RewardTickClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    RewardTickClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
