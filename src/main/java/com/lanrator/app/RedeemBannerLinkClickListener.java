/*
 * Click handler for the banner slot. If a link was saved, it opens that link in a VIEW intent.
 * Then, if an id was saved, it calls deleteAds with it. The two checks are independent, so either
 * can run without the other.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class RedeemBannerLinkClickListener implements View.OnClickListener {

    final RedeemcodeActivity activity;

    RedeemBannerLinkClickListener(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.adsType.equals("")) {
            activity.shareIntent.setAction("android.intent.action.VIEW");
            activity.shareIntent.setData(Uri.parse(activity.adsType));
            activity.startActivity(activity.shareIntent);
        }
        if (!activity.distId.equals("")) {
            activity.deleteAds(activity.distId);
        }
    }
}
