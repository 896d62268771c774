/*
 * Takes the brand reply for the dashboard and uses only the first entry of the parsed list. That
 * entry supplies the banner image, the name text and a status badge. The badge is chosen by
 * substring, checking pending, then verified, then reject; the first match wins, so a status such
 * as "pending_verified" counts as pending. Only the pending case enables actionText. Any other
 * status leaves the badge as it was, and an empty list throws at get(0), which the catch ignores,
 * so nothing is set.
 */
package com.lanrator.app;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class BrandInfoCallback implements ApiCallback {
    final AdvertisingDashboardActivity activity;

    BrandInfoCallback(AdvertisingDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String requestId, String error) {
    }

    @Override
    public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
        try {
            this.activity.adItems = (ArrayList) new Gson().fromJson(response, new BrandListToken(this).getType());
            Glide.with(this.activity.getApplicationContext()).load(Uri.parse(this.activity.adItems.get(0).get("brand_icon").toString())).into(this.activity.bannerImage);
            this.activity.shortIdText.setText(this.activity.adItems.get(0).get("brand_name").toString());
            if (this.activity.adItems.get(0).get("status").toString().contains("pending")) {
                this.activity.badgeText.setTextColor(-10752);
                this.activity.actionText.setEnabled(true);
                this.activity.badgeText.setText("\u1005\u1005\u103a\u1006\u1031\u1038\u1014\u1031\u101e\u100a\u103a\u104b");
            } else if (this.activity.adItems.get(0).get("status").toString().contains("verified")) {
                this.activity.badgeText.setText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u103c\u102e\u1038\u104b");
                this.activity.badgeText.setTextColor(-16725933);
            } else if (this.activity.adItems.get(0).get("status").toString().contains("reject")) {
                this.activity.badgeText.setTextColor(-2818048);
                this.activity.badgeText.setText("\u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1001\u1036\u101b\u101e\u100a\u103a\u104b");
            }
        } catch (Exception e) {
        }
    }
}
