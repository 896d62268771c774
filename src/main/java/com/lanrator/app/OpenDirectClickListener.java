/*
 * Bounces cardView, then opens the "direct" link of the video in whatever app handles ACTION_VIEW.
 * It reports an ad click for lastAdId and finishes the activity.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenDirectClickListener implements View.OnClickListener {

final VideoplayerviewActivity activity;

OpenDirectClickListener(VideoplayerviewActivity activity) {
    this.activity = activity;
}

    @Override
    public void onClick(View v){
activity._bounceclick(activity.cardView);


        // openIntent is shared and SearchSpan sets its class, so the component must be cleared
        // here or the intent would open SearchActivity.
        activity.openIntent.setComponent(null);
        activity.openIntent.setAction(Intent.ACTION_VIEW);

        activity.openIntent.setData(Uri.parse(activity.videoMeta.get("direct").toString()));

        activity.startActivity(activity.openIntent);
       activity.sendAdsClick(activity.lastAdId);

        activity.finish();
                            
    }

}
