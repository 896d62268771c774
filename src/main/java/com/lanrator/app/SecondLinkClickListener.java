/*
 * On click, opens the activity's adMethod in a viewer when it is non-empty, then reports an ad
 * view for dist_id when that is non-empty. The two checks are independent, so either step can run
 * without the other.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SecondLinkClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    SecondLinkClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.adMethod.equals("")) {
            activity.intent.setAction(Intent.ACTION_VIEW);
            activity.intent
                    .setData(Uri.parse(activity.adMethod));
            activity.startActivity(activity.intent);
        }

        if (!activity.dist_id.equals("")) {
            activity.reportAdView(activity.dist_id);
        }
    }
}
