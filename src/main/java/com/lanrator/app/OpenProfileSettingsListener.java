/*
 * Opens ProfileSettingActivity by pointing the fragment's shared playIntent at it with setClass
 * and starting it. setClass changes only the target component, so extras already on the intent are
 * kept.
 */
package com.lanrator.app;

import android.view.View;

class OpenProfileSettingsListener implements View.OnClickListener {
    final VideoFeedFragment fragment;

    OpenProfileSettingsListener(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.playIntent.setClass(this.fragment.getContext().getApplicationContext(), ProfileSettingActivity.class);
        this.fragment.startActivity(this.fragment.playIntent);
    }
}
