/*
 * Opens the ad link stored in the activity's adTypeKey through the shared extraIntent as a VIEW
 * intent and, when uploadKey holds an ad id, records an impression for it.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class BannerLinkClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    BannerLinkClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.extraIntent.setAction("android.intent.action.VIEW");
        this.activity.extraIntent.setData(Uri.parse(this.activity.adTypeKey));
        this.activity.startActivity(this.activity.extraIntent);
        // An empty uploadKey means no ad id was stored from a response, so no impression is
        // reported.
        if (!this.activity.uploadKey.equals("")) {
            this.activity.recordAdImpression(this.activity.uploadKey);
        }
    }
}
