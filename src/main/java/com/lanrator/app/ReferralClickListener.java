/*
 * Opens ReferralProgramActivity by pointing the shared emptyIntent at it and starting that intent
 * from the activity.
 */
package com.lanrator.app;

import android.view.View;

class ReferralClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ReferralClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emptyIntent.setClass(this.activity.getApplicationContext(), ReferralProgramActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
