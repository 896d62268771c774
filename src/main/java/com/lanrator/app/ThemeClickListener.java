/*
 * Click handler that opens activity.adTypeCode in a VIEW intent through extraIntent. When
 * storageKey is not empty, it also calls recordAdImpression with it. The link opens on every
 * click; only the impression call is guarded.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class ThemeClickListener implements View.OnClickListener {

    final ProfileSettingActivity activity;

    ThemeClickListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.extraIntent.setAction("android.intent.action.VIEW");
        activity.extraIntent.setData(Uri.parse(activity.adTypeCode));
        activity.startActivity(activity.extraIntent);

        if (!activity.storageKey.equals("")) {
            activity.recordAdImpression(activity.storageKey);
        }
    }
}
