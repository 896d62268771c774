/*
 * On long press, copies the text linkValueText is showing at that moment to the system clipboard
 * and confirms with a toast.
 */
package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

class CopyLongClickListener2 implements View.OnLongClickListener {
    final ProfileSettingActivity activity;

    CopyLongClickListener2(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        this.activity.getApplicationContext();
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", this.activity.linkValueText.getText().toString()));
        AppUtils.showToast(this.activity.getApplicationContext(), "Copied");
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // for it.
        return true;
    }
}
