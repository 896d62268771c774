/*
 * Handles the reply to the request that saves a new video post. On any reply the progress bar is
 * hidden and the saved category is removed from sharePrefs. A reply of exactly "[]" counts as
 * failure, like a transport failure: an error toast is shown and the upload-progress key is
 * cleared. Any other reply raises a notification, shows a toast, stores "video" under
 * analysisPrefs' data key, clears the progress key and closes PostActivity.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class UploadCompleteHandler implements ApiCallback {
    final PostActivity activity;

    UploadCompleteHandler(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String result, HashMap<String, Object> raw) {
        activity.progressBar.setVisibility(View.GONE);
        activity.sharePrefs.edit().remove("category").commit();

        // The match is literal, so an empty array written with whitespace, such as "[ ]", is
        // treated as success.
        if (result.equals("[]")) {
            AppUtils.showToast(activity.getApplicationContext(), "❌Error");
            activity.temporaryPrefs.edit().remove("true").commit();
        } else {
            activity.showNotification("\u2705\ufe0f Video upload successful", "click here");
            View inflater = activity.getLayoutInflater().inflate(R.layout.toast_layout, null);
            TextView textView = (TextView) inflater.findViewById(R.id.toast_text);
            ImageView imageView = (ImageView) inflater.findViewById(R.id.toast_icon);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "", 800);
            toast.setView(inflater);
            toast.show();
            textView.setText("Video upload successful.");
            imageView.setImageResource(R.drawable.check_circle);
            activity.analysisPrefs.edit().putString("data", "video").commit();
            activity.temporaryPrefs.edit().remove("true").commit();
            activity.finish();
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
        activity.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(activity.getApplicationContext(), "❌Error");
        activity.temporaryPrefs.edit().remove("true").commit();
    }
}
