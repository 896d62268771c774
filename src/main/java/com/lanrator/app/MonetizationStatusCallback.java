/*
 * Shows the monetization state on the profile screen. A response containing true gets one fixed
 * label and a check-circle icon; anything else gets a different fixed label and a video-camera
 * icon. Failures leave both views unchanged.
 */
package com.lanrator.app;

import java.util.HashMap;

class MonetizationStatusCallback implements ApiCallback {
    final ProfileSettingActivity activity;

    MonetizationStatusCallback(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onFailure2(String str, String str2) {
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            // A plain substring test: a body such as {"enabled":true} passes, and so does any body
            // with true anywhere in it, even inside another word.
            if (str2.contains("true")) {
                this.activity.premiumValueText.setText("Monetization \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
                this.activity.premiumIconImage.setImageResource(R.drawable.icon_check_circle_round);
            } else {
                this.activity.premiumValueText.setText("Monetization \u101c\u103b\u103e\u1031\u102c\u1000\u103a\u101b\u1014\u103a");
                this.activity.premiumIconImage.setImageResource(R.drawable.icon_videocam_round);
            }
        } catch (Exception e) {
        }
    }
}
