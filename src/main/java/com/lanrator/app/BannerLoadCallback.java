package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class BannerLoadCallback implements ApiCallback {
    final PostActivity activity;
    BannerLoadCallback(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) {
        try {
            final String jsonData = response;
            { activity.patchParams = new Gson().fromJson(jsonData, new BannerTypeToken2(this).getType());
                // An "error" key means there is no banner: show the app logo and a fixed fallback
                // link.
                if (activity.patchParams.containsKey("error")) { activity.adsBannerView.setImageResource((int)(R.drawable.app_logo));
                    activity.adsBannerUrl = "https://t.me/example_channel"; }
                else { Glide.with(activity.getApplicationContext()).load(activity.resolveThumbnailUrl(activity.patchParams.get("banner").toString())).placeholder((int)(R.drawable.app_logo)).error((int)(R.drawable.ic_error_blue)).into(activity.adsBannerView);
                    activity.adsBannerUrl = activity.patchParams.get("direct_link").toString();
                    activity.dataString = activity.patchParams.get("id").toString();
                    // Bonus ads are not recorded as banner impressions
                    if (!activity.patchParams.get("dist_id").toString().equals("bonus_ad")) { activity.recordAdClick("banner", activity.patchParams.get("dist_id").toString());
                    }}}
        } catch (final Exception e) { }
    }
    @Override public void onFailure2(String tag, String response) { }
}
