/*
 * Click handler that points the profile activity's shared emptyIntent at PrivacyploicyActivity and
 * starts it; it changes no stored data.
 */
package com.lanrator.app;

import android.view.View;

class SaveNameClickListener implements View.OnClickListener {

    final ProfileSettingActivity activity;

    SaveNameClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyIntent.setClass(activity.getApplicationContext(), PrivacyploicyActivity.class);
        activity.startActivity(activity.emptyIntent);
    }
}
