/*
 * Copies the activity's userToken to the system clipboard as plain text and confirms with a Copied
 * toast.
 */
package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

class CopyClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    CopyClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.getApplicationContext();
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", this.activity.userToken));
        AppUtils.showToast(this.activity.getApplicationContext(), "Copied");
    }
}
