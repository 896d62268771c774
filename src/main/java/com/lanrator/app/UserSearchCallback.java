package com.lanrator.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Handles a user lookup from a deep link. It opens the channel screen for a match or returns home
 * when nothing is found.
 */
class UserSearchCallback implements ApiCallback {

    final MainActivity activity;

    UserSearchCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // Responses under any tag other than "user" are ignored, and this screen is not finished.
        try {
            // Check if the tag corresponds to a user search query
            if (tag.equals("user")) {
                
                // Parse the JSON response into a list of user data
                activity.videoList = new Gson().fromJson(response, new UserSearchToken(this).getType());

                // If no data is found, show a toast message and redirect to the home activity
                if (response.equals("[]")) {
                    // The custom layout is shown through setView. Text and icon are set after
                    // show, on the same view.
                    final View toastLayout = activity.getLayoutInflater().inflate(R.layout.toast_style, null);
                    final TextView toastText = toastLayout.findViewById(R.id.toastText);
                    final ImageView toastImage = toastLayout.findViewById(R.id.toastImage);
                    final Toast expiredToast = Toast.makeText(activity.getApplicationContext(), "", 800);
                    expiredToast.setView(toastLayout);
                    expiredToast.show();
                    toastText.setText("No user data found");
                    toastImage.setImageResource(R.drawable.failed);
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    Animatoo.animateFade(activity);

                } else {
                    // If data is found, prepare the intent to visit the user's channel
                    activity.videoIntent.setClass(activity.getApplicationContext(), VisitChannelActivity.class);
                    // The id passed on is the deep-link id in videoUrl, not a field of the
                    // response. level falls back to "1" only when appSignature is empty.
                    activity.videoIntent.putExtra("id", activity.videoUrl);

                    // Add optional user profile and name information if available
                    if (activity.videoList.get(0).containsKey("Profile")) {
                        // Only the first matching row is used. Further rows are ignored.
                        activity.videoIntent.putExtra("url", activity.videoList.get(0).get("Profile").toString());
                    }
                    if (activity.videoList.get(0).containsKey("Name")) {
                        activity.videoIntent.putExtra("name", activity.videoList.get(0).get("Name").toString());
                    }

                    // Add the level to the intent (default to "1" if not available)
                    activity.videoIntent.putExtra("level", activity.appSignature.equals("") ? "1" : activity.appSignature);

                    // Start the activity to visit the user's channel
                    activity.startActivity(activity.videoIntent);
                }

                // Finish the current activity after processing the search
                activity.finish();
            }
        } catch (Exception e) {
            // Silently catch any exceptions without further handling
        }
    }

    @Override
    public void onFailure2(String tag, String msg) {
        // No additional handling of failure in this case
    }
}
