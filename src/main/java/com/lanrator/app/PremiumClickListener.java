/*
 * Click handler that points the profile activity's shared emptyIntent at RegionActivity and starts
 * it, resolving the component through the application context.
 */
package com.lanrator.app;

import android.view.View;

class PremiumClickListener implements View.OnClickListener {

    final ProfileSettingActivity activity;

    PremiumClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyIntent.setClass(activity.getApplicationContext(), RegionActivity.class);
        activity.startActivity(activity.emptyIntent);
    }
}
