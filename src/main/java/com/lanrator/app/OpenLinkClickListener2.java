package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkClickListener2 implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    OpenLinkClickListener2(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty link skips opening. The ad view is still reported whenever adsId is non-empty.
        if (!activity.unusedText.equals("")) {
            activity.intentA.setAction(Intent.ACTION_VIEW);
            activity.intentA
                    .setData(Uri.parse(activity.unusedText));
            activity.startActivity(activity.intentA);
        }

        if (!activity.adsId.equals("")) {
            activity.reportAdView(activity.adsId);
        }
    }
}
