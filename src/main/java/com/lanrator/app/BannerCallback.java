/*
 * Takes the banner reply for the assistant screen. It loads the banner image into the new-chat
 * button, keeps the direct link for LinkClickListener and reports the banner's distribution id.
 */
package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class BannerCallback implements ApiCallback {
    final AiAssistantActivity activity;

    BannerCallback(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String requestId, String error) {
    }

    @Override
    public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
        try {
            this.activity.adMap = (HashMap) new Gson().fromJson(response, new BannerToken(this).getType());
            // When the reply contains an error key, a built-in icon and a fixed fallback link are
            // used instead.
            if (this.activity.adMap.containsKey("error")) {
                this.activity.newChatButton.setImageResource(R.drawable.icon_dlite);
                this.activity.adText = "https://t.me/example_channel";
                return;
            }
            Glide.with(this.activity.getApplicationContext()).load(this.activity.replaceStorageUrl(this.activity.adMap.get("banner").toString())).placeholder(R.drawable.dark_loading).error(R.drawable.failed_load).into(this.activity.newChatButton);
            this.activity.adText = this.activity.adMap.get("direct_link").toString();
            // The id "bonus_ad" is not reported; any other id goes to requestAdDistribution with
            // the kind "banner". A missing key throws part way through, so earlier steps stay
            // applied.
            if (!this.activity.adMap.get("dist_id").toString().equals("bonus_ad")) {
                this.activity.requestAdDistribution("banner", this.activity.adMap.get("dist_id").toString());
            }
        } catch (Exception e) {
        }
    }
}
