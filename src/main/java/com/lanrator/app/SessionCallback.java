package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.util.HashMap;

/**
 * Decides where the launch screen goes after the session check. It may refresh, open a linked
 * item, start account creation or go home.
 */
class SessionCallback implements ApiCallback {

    final MainActivity activity;

    SessionCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {

            // Check if the response contains a JWT error, indicating that the session has expired
            if (response.contains("PGRST301") || response.contains("JWT expired")) {
                activity.refreshSession(); // Refresh the session if the token has expired
            } else {
                // Check if a token is stored
                if (activity.userTokenPrefs.contains("token")) {
                    // Presence of "token" decides this branch. The bearer value comes from
                    // "access_token", or an empty string when that key is absent.
                    activity.AuthToken = activity.userTokenPrefs.getString("access_token", ""); // Retrieve bearer token

                    // If intent has "extra" and it is not empty
                    if (activity.getIntent().hasExtra("extra") && !activity.getIntent().getStringExtra("extra").equals("")) {
                        String extraData = activity.getIntent().getStringExtra("extra");

                        // If this extra is a video, fetch the video
                        if (activity.getIntent().getStringExtra("extra").contains("video/")) {
                            activity.fetchVideoById(extraData);
                            // Returning skips finish, so this screen stays open.
                            return;
                        }
                        // An extra without "video/" goes to the home activity.
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                        Animatoo.animateFade(activity);
                    } else {
                        // Otherwise, try to get data from the intent data (Deep linking or URL)
                        Intent intent = activity.getIntent();
                        if (intent != null && intent.getData() != null) {

                            Uri data = intent.getData();
                            activity.videoUrl = data.getQueryParameter("id");
                            activity.videoName = data.getQueryParameter("type");

                            // A link without id goes to the home activity. A link with id but
                            // no type is handled as missing data below.
                            if (activity.videoUrl == null) {
                                activity.startActivity(new Intent(activity, HomeActivity.class));
                                Animatoo.animateFade(activity);
                                activity.finish();
                                return;
                            }

                            // Handle different types of data (post, user, redeem, etc.)
                            if ("post".equals(activity.videoName)) {
                                // post and user return before finish, so this screen stays open.
                                // redeem and unknown types fall through and finish it.
                                activity.fetchVideoById("video/" + activity.videoUrl);
                                return;
                            } else if ("user".equals(activity.videoName)) {
                                activity.fetchUserById(activity.videoUrl);
                                activity.fetchRecordById(activity.videoUrl);
                                return;
                            } else if ("redeem".equals(activity.videoName)) {
                                activity.startActivity(new Intent(activity, RedeemcodeActivity.class));
                                Animatoo.animateFade(activity);
                            } else {
                                // Handle invalid or missing data
                                AppUtils.showToast(activity.getApplicationContext(), "❌ No data found.");
                                activity.startActivity(new Intent(activity, HomeActivity.class));
                                Animatoo.animateFade(activity);
                            }
                        } else {
                            // If no extra or data, proceed to the home activity
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            Animatoo.animateFade(activity);
                        }
                    }
                } else {
                    // If no token is found, prompt the user to create an account
                    activity.startActivity(new Intent(activity, AccountCreateActivity.class));
                    Animatoo.animateFade(activity);
                }

                // Finish the current activity
                activity.finish();
            }
        } catch (Exception e) {
            // Handle any unexpected errors and display a message to the user
            AppUtils.showToast(activity.getApplicationContext(), e.getMessage());
        }
    }

    @Override
    public void onFailure2(String tag, String msg) {
        // In case of failure, display an error message to the user
        AppUtils.showToast(activity.getApplicationContext(), "No internet connection");
    }
}
