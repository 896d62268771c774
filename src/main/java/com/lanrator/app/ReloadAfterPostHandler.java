/*
 * After a post request succeeds, reloads the details for activity.libraryId. On failure it hides
 * the progress bar, shows an error toast and removes the "true" key from temporaryPrefs, which
 * holds the upload percentage.
 */
package com.lanrator.app;

import android.view.View;

import java.util.HashMap;

class ReloadAfterPostHandler implements ApiCallback {
    final PostActivity activity;

    ReloadAfterPostHandler(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String result, HashMap<String, Object> raw) {
        activity.loadPostDetails(activity.libraryId);
    }

    @Override
    public void onFailure2(String tag, String message) {
        activity.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(activity.getApplicationContext(), "❌Error");
        activity.temporaryPrefs.edit().remove("true").commit();
    }
}
