/*
 * ApiCallback that ignores both outcomes; a request given this callback produces no UI change on
 * success or on failure.
 */
package com.lanrator.app;

import java.util.HashMap;

class EmptyResponseCallback3 implements ApiCallback {
    final ProfileSettingActivity activity;

    EmptyResponseCallback3(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onFailure2(String str, String str2) {
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
    }
}
