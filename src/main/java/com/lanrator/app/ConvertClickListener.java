/*
 * Writes extraFlag to settingPrefs under convert on click: the string true when set, and the key
 * removed when cleared.
 */
package com.lanrator.app;

import android.view.View;

class ConvertClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ConvertClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.extraFlag) {
            // commit writes synchronously, so the setting is on disk before onClick returns.
            this.activity.settingPrefs.edit().putString("convert", "true").commit();
        } else {
            this.activity.settingPrefs.edit().remove("convert").commit();
        }
    }
}
