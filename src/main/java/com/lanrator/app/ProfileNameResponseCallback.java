package com.lanrator.app;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class ProfileNameResponseCallback implements ApiCallback {
    final ProfileSettingActivity activity;

    ProfileNameResponseCallback(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onFailure2(String str, String str2) {
    }

    /**
     * Expects a JSON array of objects and reads only the first element. A parse error, an empty
     * array or a null value is swallowed by the catch.
     */
    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            this.activity.imageList = (ArrayList) new Gson().fromJson(str2, new ProfileNameTypeToken(this).getType());
            if (this.activity.imageList.get(0).containsKey("Name")) {
                this.activity.iconFileName = this.activity.imageList.get(0).get("Name").toString();
                this.activity.nameEditText.setText(this.activity.imageList.get(0).get("Name").toString());
                // The same Name value fills iconFileName, the edit field and the "name"
                // preference.
                this.activity.namePrefs.edit().putString("name", this.activity.iconFileName).commit();
            }
            // An empty Profile only sets isUploading to false. A non-empty one is saved to
            // profilePrefs and loaded into avatarImage.
            if (this.activity.imageList.get(0).containsKey("Profile")) {
                if (this.activity.imageList.get(0).get("Profile").toString().equals("")) {
                    this.activity.isUploading = false;
                } else {
                    this.activity.profilePrefs.edit().putString("Profile", this.activity.imageList.get(0).get("Profile").toString()).commit();
                    this.activity.loadThemedImage(this.activity.avatarImage, "Csh", this.activity.resolveProfileUrl(this.activity.imageList.get(0).get("Profile").toString()));
                    this.activity.isUploading = true;
                }
            }
        } catch (Exception e) {
        }
    }
}
