package com.lanrator.app;

import android.content.Intent;
import android.view.View;

/**
 * Shares the user's link through the system chooser.
 */
class ShareLinkClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ShareLinkClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.linkValueText.getText().toString());
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
