/*
 * Click handler that points the profile activity's shared emptyIntent at ReferralProgramActivity
 * and starts it, resolving the component through the application context.
 */
package com.lanrator.app;

import android.view.View;

class SupportClickListener implements View.OnClickListener {

    final ProfileSettingActivity activity;

    SupportClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyIntent.setClass(activity.getApplicationContext(), ReferralProgramActivity.class);
        activity.startActivity(activity.emptyIntent);
    }
}
