/*
 * ApiCallback that discards both success and failure, so a request given this callback has no
 * visible result in the activity.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpResponseCallback2 implements ApiCallback {
    final ProfileSettingActivity activity;

    NoOpResponseCallback2(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onFailure2(String str, String str2) {
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
    }
}
