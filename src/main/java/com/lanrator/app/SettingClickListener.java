/*
 * Click handler that points the profile activity's shared emptyIntent at RedeemcodeActivity and
 * starts it, setting the target class again on every click.
 */
package com.lanrator.app;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final ProfileSettingActivity activity;

    SettingClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyIntent.setClass(activity.getApplicationContext(), RedeemcodeActivity.class);
        activity.startActivity(activity.emptyIntent);
    }
}
