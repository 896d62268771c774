/*
 * Applies a profile response to the fragment's header. A body marking an expired token shows a
 * toast, and an empty array changes nothing. Otherwise the body is parsed into topVideos, and only
 * its first row is read. A Name value is shown in nameText and cached in namePrefs. A non-empty
 * Profile value is loaded into profileImage and cached in profilePrefs.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class ProfileResponseHandler implements ApiCallback {
    final VideoFeedFragment fragment;

    ProfileResponseHandler(VideoFeedFragment videoFeedFragment) {
        this.fragment = videoFeedFragment;
    }

    @Override // com.lanrator.app.ApiCallback
    public void onFailure2(String str, String str2) {
    }

    @Override // com.lanrator.app.ApiCallback
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        // These markers are checked on the raw text before any parsing, so an error body is never
        // parsed as a list.
        if (str2.contains("PGRST301") || str2.contains("JWT expired")) {
            AppUtils.showToast(this.fragment.getContext().getApplicationContext(), "Token was expired");
        } else if (str2.equals("[]")) {
        } else {
            // The body must be a non-empty JSON array here. For example, [{"Name":"A"}] makes
            // get(0) a row whose name is A.
            this.fragment.topVideos = (ArrayList) new Gson().fromJson(str2, new ProfileListTypeToken(this).getType());
            if (this.fragment.topVideos.get(0).containsKey("Name")) {
                this.fragment.nameText.setText(this.fragment.topVideos.get(0).get("Name").toString());
                this.fragment.namePrefs.edit().putString("name", this.fragment.topVideos.get(0).get("Name").toString()).commit();
            }
            if (this.fragment.topVideos.get(0).containsKey("Profile")) {
                // An empty or null Profile falls back to the default icon and returns before the cache
                // write, so the previously stored "Profile" stays.
                if (this.fragment.topVideos.get(0).get("Profile") == null || this.fragment.topVideos.get(0).get("Profile").toString().equals("")) {
                    this.fragment.profileImage.setImageResource(R.drawable.profile_icon);
                    return;
                }
                // The image is loaded from the URL after replaceStorageUrl rewrites it, while the
                // cache stores the Profile value as received.
                this.fragment.loadDrawableImage(this.fragment.profileImage, "Csh", this.fragment.replaceStorageUrl(this.fragment.topVideos.get(0).get("Profile").toString()));
                this.fragment.profilePrefs.edit().putString("Profile", this.fragment.topVideos.get(0).get("Profile").toString()).commit();
            }
        }
    }
}
