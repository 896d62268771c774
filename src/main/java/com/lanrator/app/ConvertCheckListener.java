/*
 * Copies the switch state into the activity's extraFlag; ConvertClickListener later persists it.
 */
package com.lanrator.app;

import android.widget.CompoundButton;

class ConvertCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProfileSettingActivity activity;

    ConvertCheckListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Nothing is saved here; a change is lost unless the click listener runs afterwards.
        this.activity.extraFlag = z;
    }
}
