/*
 * Keeps notifySwitch in step with the checked state and stores toast_reward: checked removes the
 * key, unchecked saves false, so a missing key means on.
 */
package com.lanrator.app;

import android.widget.CompoundButton;

class ToastRewardCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProfileSettingActivity activity;

    ToastRewardCheckListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // setChecked only notifies listeners when the state changes, so setting the same value
            // here does not loop.
            this.activity.notifySwitch.setChecked(true);
            this.activity.settingPrefs.edit().remove("toast_reward").commit();
            return;
        }
        this.activity.notifySwitch.setChecked(false);
        this.activity.settingPrefs.edit().putString("toast_reward", "false").commit();
    }
}
