/*
 * Handles the server's access-check reply for the player activity by parsing the JSON body with
 * Gson into the activity's adParams map. A success value of "true" records the intent's key in
 * keyPrefs and hands control to onAccessGranted. A value of "false" sets starMissing, hides
 * progress and shows the custom toast. Exceptions, such as a non-object body or a missing success
 * key, and failures reported through onFailure2 only hide the progress indicator.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class AccessResponseHandler implements ApiCallback {
    final VideoplayerviewActivity activity;

    AccessResponseHandler(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String action, String responseBody, HashMap<String, Object> rawBody) {
        try {
            Gson gson = new Gson();
            activity.adParams = gson.fromJson(responseBody, new AccessResponseType(this).getType());
            // toString() makes the check work whether Gson produced a Boolean or a String; any
            // other value matches neither branch and leaves progress showing.
            if (activity.adParams.get("success").toString().equals("true")) {
                activity.accessGranted = true;
                // commit() writes synchronously, so the key is stored before onAccessGranted runs.
                activity.keyPrefs.edit().putString(activity.getIntent().getStringExtra("key"), "true").commit();
                activity.onAccessGranted();
            } else if (activity.adParams.get("success").toString().equals("false")) {
                activity.starMissing = true;
                activity.hideProgress();
                View toastView = activity.getLayoutInflater().inflate(R.layout.common_toast, null);
                TextView toastTextView = toastView.findViewById(R.id.toast_textview);
                ImageView toastImageView = toastView.findViewById(R.id.toast_imageview);
                Toast toast = Toast.makeText(activity.getApplicationContext(), "", 800);
                toast.setView(toastView);
                toast.show();
                toastTextView.setText("\u1021\u1001\u1019\u1032\u1037\u1000\u103c\u100a\u103a\u1037\u101b\u1030\u1001\u103c\u1004\u103a\u1038- Star \u101b\u1019\u100a\u103a\u1019\u101f\u102f\u1010\u103a\u1015\u102b\u104b");
                toastImageView.setImageResource(R.drawable.bookmark_star);
            }
        } catch (Exception ignored) {
            activity.hideProgress();
        }
    }

    @Override
    public void onFailure2(String s, String s1) {
        activity.hideProgress();
    }
}
