/*
 * Opens RegionActivity through the shared emptyIntent, whose target class is overwritten before
 * each start.
 */
package com.lanrator.app;

import android.view.View;

class RegionClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    RegionClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emptyIntent.setClass(this.activity.getApplicationContext(), RegionActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
