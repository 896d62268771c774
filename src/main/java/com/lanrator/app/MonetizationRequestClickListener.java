/*
 * Opens MonetizationRequestActivity by setting it as the target of the shared emptyIntent, the
 * same route MonetizationButtonClickListener takes.
 */
package com.lanrator.app;

import android.view.View;

class MonetizationRequestClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    MonetizationRequestClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emptyIntent.setClass(this.activity.getApplicationContext(), MonetizationRequestActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
