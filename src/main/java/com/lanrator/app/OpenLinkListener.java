/*
 * Opens the activity's adsBannerUrl with ACTION_VIEW, reusing the activity's uploadIntent, then
 * reports the click through updateAdsStatus with dataString.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkListener implements View.OnClickListener {

    final PostActivity activity;

    OpenLinkListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The action and data of the shared uploadIntent are overwritten here and keep these
        // values after the click.
        this.activity.uploadIntent.setAction(Intent.ACTION_VIEW);
        this.activity.uploadIntent.setData(Uri.parse(this.activity.adsBannerUrl));
        this.activity.startActivity(this.activity.uploadIntent);
        this.activity.updateAdsStatus(this.activity.dataString);
    }
}
