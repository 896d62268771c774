/*
 * Turns an ad API reply into one of two ad slots on the reward screen. The request tag in url
 * picks the slot: "banner" fills imageMrc and sets adLink and url_id, while "mrc" fills
 * imageAdsTwo and sets adMethod and dist_id. Each reply is first parsed into the activity's shared
 * paramsBanner map, so the latest reply of either kind replaces the one before it.
 */
package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class AdsBannerCallback implements ApiCallback {
        final AdsRewardTickActivity activity;

        AdsBannerCallback(AdsRewardTickActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure2(String url, String message) { }

        @Override
        public void onSuccess(String url, String response, HashMap<String, Object> params) {
            try {
                // Parsing happens before the tag check, so a reply with any other tag still
                // replaces paramsBanner but changes no view.
                activity.paramsBanner = new Gson().fromJson(response,
                        new AdsDataTypeToken(this).getType());
                if (url.equals("banner")) {
                    // An "error" key switches the slot to a bell icon and skips both the image
                    // load and the reward claim.
                    if (activity.paramsBanner.containsKey("error")) {
                        activity.imageMrc.setImageResource(R.drawable.bxs_bell);
                        return;
                    }
                    // Glide shows bi_image_alt while loading and error_loading if the URL fails.
                    // The load starts before the fields are read, so a reply without "direct_link"
                    // still shows its image; toString on the missing value then throws, and the
                    // catch below ends the method quietly.
                    Glide.with(activity.getApplicationContext())
                            .load(activity.paramsBanner.get("banner").toString())
                            .placeholder(R.drawable.bi_image_alt)
                            .error(R.drawable.error_loading)
                            .into(activity.imageMrc);
                    activity.adLink = activity.paramsBanner.get("direct_link").toString();
                    activity.url_id = activity.paramsBanner.get("id").toString();
                    // Entries whose dist_id is "bonus_ad" are shown but claim no distribution
                    // reward.
                    if (!activity.paramsBanner.get("dist_id").toString().equals("bonus_ad")) {
                        activity.claimDistReward("banner", activity.paramsBanner.get("dist_id").toString());
                    }
                } else if (url.equals("mrc")) {
                    if (activity.paramsBanner.containsKey("error")) {
                        activity.imageAdsTwo.setImageResource(R.drawable.bx_bell);
                        return;
                    }
                    Glide.with(activity.getApplicationContext())
                            .load(activity.paramsBanner.get("mrc").toString())
                            .placeholder(R.drawable.bi_image_alt)
                            .error(R.drawable.error_loading)
                            .into(activity.imageAdsTwo);
                    activity.adMethod = activity.paramsBanner.get("direct_link").toString();
                    activity.dist_id = activity.paramsBanner.get("id").toString();
                    if (!activity.paramsBanner.get("dist_id").toString().equals("bonus_ad")) {
                        activity.claimDistReward("mrc", activity.paramsBanner.get("dist_id").toString());
                    }
                }
            } catch (Exception e) { }
        }
    }
