/*
 * Click handler for the mrc slot. It opens mrcType in a VIEW intent when that is not empty, then
 * calls deleteAds with adsId when that is not empty. Each step is checked on its own.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class RedeemMrcLinkClickListener implements View.OnClickListener {

    final RedeemcodeActivity activity;

    RedeemMrcLinkClickListener(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.mrcType.equals("")) {
            activity.shareIntent.setAction("android.intent.action.VIEW");
            activity.shareIntent.setData(Uri.parse(activity.mrcType));
            activity.startActivity(activity.shareIntent);
        }
        if (!activity.adsId.equals("")) {
            activity.deleteAds(activity.adsId);
        }
    }
}
