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
 * Shows the posts returned for a deep-linked user in the video player, or returns home when there
 * are none.
 */
class UserListCallback implements ApiCallback {

    final MainActivity activity;

    UserListCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // Check if response contains no data ("[]")
            if (response.equals("[]")) {
                // Show a toast message if no data is found
                final View toastLayout = (View) activity.getLayoutInflater().inflate(R.layout.toast_style, null);
                final TextView toastText = toastLayout.findViewById(R.id.toastText);
                final ImageView toastImage = toastLayout.findViewById(R.id.toastImage);
                final Toast expiredToast = Toast.makeText(activity.getApplicationContext(), "", 800);
                expiredToast.setView(toastLayout);
                expiredToast.show();
                toastText.setText("No data found");
                toastImage.setImageResource(R.drawable.failed);

                // Redirect to HomeActivity when no data is found
                activity.startActivity(new Intent(activity, HomeActivity.class));
                Animatoo.animateFade(activity);
                // Only the empty path finishes this screen. With data, the player opens and this
                // screen stays.
                activity.finish();
            } else {
                // Parse the JSON response if data is available
                activity.videoList = new Gson().fromJson(response, new UserListToken(this).getType());

                // Open the video player to display the fetched video list
                activity.openVideoPlayer(0d, activity.videoList);
            }
        } catch (Exception e) {
            // Catch any exception without handling it
        }
    }

    @Override
    public void onFailure2(String tag, String msg) {
        // Handle failure case if needed
    }
}
