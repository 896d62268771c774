package com.lanrator.app;

import android.content.Intent;
import android.view.View;

class MonetizationButtonClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    MonetizationButtonClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        // Same action as MonetizationRequestClickListener, through the activity's shared
        // emptyIntent.
        Intent intent2 = this.activity.emptyIntent;
        intent2.setClass(this.activity.getApplicationContext(), MonetizationRequestActivity.class);
        this.activity.startActivity(this.activity.emptyIntent);
    }
}
