/*
 * Opens MonetizationRequestActivity through the shared emptyIntent;
 * MonetizationRequestClickListener does the same, so both views lead to one screen.
 */
package com.lanrator.app;

import android.view.View;

class MonetizationButtonClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    MonetizationButtonClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emptyIntent.setClass(this.activity.getApplicationContext(), MonetizationRequestActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
