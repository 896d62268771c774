/*
 * Parses an ad response into a map and fills one of two ad slots: the banner slot when the tag str
 * is "banner", otherwise the larger mrc slot. A response with an error key gets a bundled fallback
 * image and fixed link. A normal response has its image loaded with Glide, and its direct_link and
 * id are stored on the activity for the click handlers. Any exception, such as a missing key, is
 * swallowed, and fields set before the failure stay changed.
 */
package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class BannerResponseCallback implements ApiCallback {
    final ProfileSettingActivity activity;

    BannerResponseCallback(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onFailure2(String str, String str2) {
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            // The token supplies the full generic type, so Gson builds a string-keyed map of
            // Object values instead of losing the type parameters.
            this.activity.queryParams = (HashMap) new Gson().fromJson(str2, new BannerTypeToken3(this).getType());
            // The error check comes first, so an error response never reaches the get calls below,
            // which would throw on absent keys.
            if (this.activity.queryParams.containsKey("error")) {
                if (str.equals("banner")) {
                    this.activity.bannerAdImage.setImageResource(R.drawable.banner);
                    this.activity.adTypeCode = "https://t.me/example_channel";
                } else {
                    this.activity.mrcAdImage.setImageResource(R.drawable.ads300x250);
                    this.activity.adTypeKey = "https://t.me/example_channel";
                }
            } else if (str.equals("banner")) {
                Glide.with(this.activity.getApplicationContext()).load(this.activity.resolveProfileUrl(this.activity.queryParams.get("banner").toString())).placeholder(R.drawable.banner).error(R.drawable.broken_icon_24).into(this.activity.bannerAdImage);
                this.activity.adTypeCode = this.activity.queryParams.get("direct_link").toString();
                this.activity.storageKey = this.activity.queryParams.get("id").toString();
            } else {
                Glide.with(this.activity.getApplicationContext()).load(this.activity.resolveProfileUrl(this.activity.queryParams.get("mrc").toString())).placeholder(R.drawable.ads300x250).error(R.drawable.broken_icon_24).into(this.activity.mrcAdImage);
                this.activity.adTypeKey = this.activity.queryParams.get("direct_link").toString();
                this.activity.uploadKey = this.activity.queryParams.get("id").toString();
            }
            // A dist_id of bonus_ad, or no dist_id at all, is not reported; any other value is
            // sent to recordAdClick with the slot tag.
            if (this.activity.queryParams.containsKey("dist_id") && !this.activity.queryParams.get("dist_id").toString().equals("bonus_ad")) {
                this.activity.recordAdClick(str, this.activity.queryParams.get("dist_id").toString());
            }
        } catch (Exception e) {
        }
    }
}
