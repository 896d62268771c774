package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Fills the income screen banner from a JSON object response and records its direct link, ad id
 * and distribution id.
 */
class BannerCallback2 implements ApiCallback {

    final IncomeActivity activity;

    BannerCallback2(IncomeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> headers) {
        try {
            // Convert the response string into a HashMap
            activity.extraData = new Gson().fromJson(response, new BannerTypeToken(this).getType());

            // Check if the response contains an error
            if (activity.extraData.containsKey("error")) {
                // Load a default banner image if an error occurs
                activity.adBanner.setImageResource(R.drawable.banner);

                // Set a default direct link
                activity.pendingKey = "https://channel.example/official";
                // Returning here skips the id and distribution steps, so lastAdId keeps its
                // previous value.
                return;
            }

            // Set the banner image using Glide
            Glide.with(activity.getApplicationContext())
                    .load(activity.extraData.get("banner").toString())
                    .placeholder(R.drawable.banner)
                    .error(R.drawable.broken_icon_24)
                    .into(activity.adBanner);

            // Store the ad's direct link and ID
            activity.pendingKey = activity.extraData.get("direct_link").toString();
            activity.lastAdId = activity.extraData.get("id").toString();

            // If the dist_id is not "bonus_ad", request the ad distribution for this banner
            if (!activity.extraData.get("dist_id").toString().equals("bonus_ad")) {
                // Only dist_id values other than "bonus_ad" are reported. A missing banner,
                // direct_link, id or dist_id key throws on toString and ends the method at that
                // step.
                activity.requestAdDistribution("banner", activity.extraData.get("dist_id").toString());
            }
        } catch (Exception e) {
            // Handle any exceptions silently
        }
    }

    @Override
    public void onFailure2(String url, String msg) {
        // Handle the failure silently
    }
}
