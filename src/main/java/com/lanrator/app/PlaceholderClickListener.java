package com.lanrator.app;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    PlaceholderClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    /**
     * Empty handler. The click is accepted but does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
