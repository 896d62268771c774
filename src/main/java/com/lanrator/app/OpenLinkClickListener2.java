/*
 * On click, opens the activity's adLink in a viewer when it is non-empty, then reports an ad view
 * for url_id when that is non-empty. The two checks are independent, so either step can run
 * without the other.
 */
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
        if (!activity.adLink.equals("")) {
            activity.intent.setAction(Intent.ACTION_VIEW);
            activity.intent
                    .setData(Uri.parse(activity.adLink));
            activity.startActivity(activity.intent);
        }

        if (!activity.url_id.equals("")) {
            activity.reportAdView(activity.url_id);
        }
    }
}
