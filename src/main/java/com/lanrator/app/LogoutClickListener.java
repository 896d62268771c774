/*
 * Click handler that points the profile activity's shared emptyIntent at IncomeActivity and starts
 * it. The class is set again on every click, so other handlers can reuse the same intent.
 */
package com.lanrator.app;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final ProfileSettingActivity activity;

    LogoutClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyIntent.setClass(activity.getApplicationContext(), IncomeActivity.class);
        activity.startActivity(activity.emptyIntent);
    }
}
