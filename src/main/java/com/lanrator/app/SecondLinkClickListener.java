package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link in distId and reports a view for websiteId. Each step runs only when its own
 * value is non-empty.
 */
class SecondLinkClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    SecondLinkClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.distId.equals("")) {
            activity.intentA.setAction(Intent.ACTION_VIEW);
            activity.intentA
                    .setData(Uri.parse(activity.distId));
            activity.startActivity(activity.intentA);
        }

        if (!activity.websiteId.equals("")) {
            activity.reportAdView(activity.websiteId);
        }
    }
}
