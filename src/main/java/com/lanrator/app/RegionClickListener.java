package com.lanrator.app;

import android.content.Intent;
import android.view.View;

class RegionClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    RegionClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        // Uses the same shared emptyIntent as the other navigation listeners. Only its target
        // class is replaced here.
        Intent intent2 = this.activity.emptyIntent;
        intent2.setClass(this.activity.getApplicationContext(), RegionActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
