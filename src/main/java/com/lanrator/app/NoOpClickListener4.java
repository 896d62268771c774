/*
 * Click listener with an empty onClick; setting it leaves its view clickable with no action.
 */
package com.lanrator.app;

import android.view.View;

class NoOpClickListener4 implements View.OnClickListener {
    final ProfileSettingActivity activity;

    NoOpClickListener4(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
