/*
 * Click listener that closes PrivacyploicyActivity by calling finish() on it when the attached
 * view is clicked.
 */
package com.lanrator.app;

import android.view.View;

class PrivacyFinishListener implements View.OnClickListener {
    final PrivacyploicyActivity activity;

    PrivacyFinishListener(PrivacyploicyActivity privacyploicyActivity) {
        this.activity = privacyploicyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
