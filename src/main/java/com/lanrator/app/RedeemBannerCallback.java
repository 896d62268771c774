/*
 * Handles replies for the redeem screen's two image slots, chosen by the tag "banner" or "mrc".
 * The body is parsed into activity.extraData. An "error" key shows a local fallback image.
 * Otherwise Glide loads the remote image, and the slot's link and id are saved on the activity for
 * the click listeners. Unless dist_id is "bonus_ad", a follow-up request goes through
 * requestAdsByDistribution for the same slot. Failures do nothing.
 */
package com.lanrator.app;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.HashMap;

class RedeemBannerCallback implements ApiCallback {

    final RedeemcodeActivity activity;

    RedeemBannerCallback(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // Both tags share extraData, so each reply replaces the one before it. A parse error
            // or a missing field throws, for example a null "banner" value on toString. The catch
            // swallows it, and any fields set before the failure stay set.
            activity.extraData = new Gson().fromJson(response, new BannerTypeToken4(this).getType());

            if (tag.equals("banner")) {
                if (activity.extraData.containsKey("error")) {
                    activity.bannerImage.setImageResource(R.drawable.banner_sub);
                } else {
                    RequestBuilder<Drawable> builder = Glide.with(activity.getApplicationContext())
                            .load(activity.extraData.get("banner").toString());
                    ((RequestBuilder<Drawable>) builder.placeholder(R.drawable.banner_sub))
                            .error(R.drawable.banner)
                            .into(activity.bannerImage);

                    // RedeemBannerLinkClickListener reads these: adsType is the URL it opens and
                    // distId is the id it passes to deleteAds.
                    activity.adsType = activity.extraData.get("direct_link").toString();
                    activity.distId = activity.extraData.get("id").toString();

                    if (!activity.extraData.get("dist_id").toString().equals("bonus_ad")) {
                        activity.requestAdsByDistribution("banner", activity.extraData.get("dist_id").toString());
                    }
                }
            } else if (tag.equals("mrc")) {
                if (activity.extraData.containsKey("error")) {
                    activity.mrcImage.setImageResource(R.drawable.mrc_sub);
                } else {
                    RequestBuilder<Drawable> builder = Glide.with(activity.getApplicationContext())
                            .load(activity.extraData.get("mrc").toString());
                    ((RequestBuilder<Drawable>) builder.placeholder(R.drawable.banner2))
                            .error(R.drawable.banner)
                            .into(activity.mrcImage);

                    // RedeemMrcLinkClickListener reads these the same way: mrcType is the URL it
                    // opens and adsId is the id it passes to deleteAds.
                    activity.mrcType = activity.extraData.get("direct_link").toString();
                    activity.adsId = activity.extraData.get("id").toString();

                    if (!activity.extraData.get("dist_id").toString().equals("bonus_ad")) {
                        activity.requestAdsByDistribution("mrc", activity.extraData.get("dist_id").toString());
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onFailure2(String tag, String error) {}
}
