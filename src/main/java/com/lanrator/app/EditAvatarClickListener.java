package com.lanrator.app;

import android.view.View;

/**
 * Opens the image picker; the picked image comes back to onActivityResult under requestCode 101.
 */
class EditAvatarClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    EditAvatarClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(activity.pickImageIntent, activity.requestCode);
    }
}
