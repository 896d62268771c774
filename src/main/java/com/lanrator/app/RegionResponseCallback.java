/*
 * Applies a region lookup response parsed into a map. A status key only enables premiumRowLayout.
 * Otherwise it disables premiumRowLayout and refreshImage, shows the region name and flag image,
 * and saves the code and name to dataSharePrefs. Exceptions, such as a missing region or code key,
 * are swallowed.
 */
package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class RegionResponseCallback implements ApiCallback {
    final ProfileSettingActivity activity;

    RegionResponseCallback(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onFailure2(String str, String str2) {
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            this.activity.resultParams = (HashMap) new Gson().fromJson(str2, new RegionTypeToken2(this).getType());
            // The early return skips everything below, so a status response never writes
            // dataSharePrefs.
            if (this.activity.resultParams.containsKey("status")) {
                this.activity.premiumRowLayout.setEnabled(true);
                return;
            }
            this.activity.premiumRowLayout.setEnabled(false);
            this.activity.refreshImage.setEnabled(false);
            this.activity.adsValueText.setText(this.activity.resultParams.get("region").toString());
            // The flag URL uses the lowercased code, so a code of MM loads mm.png at 240 pixels
            // high.
            Glide.with(this.activity.getApplicationContext()).load("https://flagcdn.com/h240/".concat(this.activity.resultParams.get("code").toString().toLowerCase().concat(".png"))).placeholder(R.drawable.country_icon).error(R.drawable.broken_icon_24).into(this.activity.adsIconImage);
            // The raw code is saved under region and the display name under name, as two separate
            // commits.
            this.activity.dataSharePrefs.edit().putString("region", this.activity.resultParams.get("code").toString()).commit();
            this.activity.dataSharePrefs.edit().putString("name", this.activity.resultParams.get("region").toString()).commit();
        } catch (Exception e) {
        }
    }
}
