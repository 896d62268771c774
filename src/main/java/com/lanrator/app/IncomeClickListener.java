/*
 * Opens IncomeActivity through the activity's shared emptyIntent, which several listeners reuse by
 * overwriting its target class before each start.
 */
package com.lanrator.app;

import android.view.View;

class IncomeClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    IncomeClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emptyIntent.setClass(this.activity.getApplicationContext(), IncomeActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
