/*
 * Handles the reward reply by parsing the JSON into the activity's requestStats map. On success it
 * shows a toast with the earned amount unless toastFlags contains "toast_reward". The "convert"
 * flag chooses between a value passed through halfOf with an award icon and the whole earned value
 * with a badge icon. Any non-true success value calls showNoStarToast, exceptions surface their
 * message as a toast, and onFailure2 does nothing.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class RewardResponseHandler implements ApiCallback {
    final VideoplayerviewActivity activity;

    RewardResponseHandler(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String action, String responseBody, HashMap<String, Object> rawBody) {
        try {
            Gson gson = new Gson();
            activity.requestStats = gson.fromJson(responseBody, new RewardResponseType(this).getType());
            if (activity.requestStats.get("success").toString().equals("true")) {
                // A "toast_reward" flag suppresses all feedback for a successful reward.
                if (!activity.toastFlags.contains("toast_reward")) {
                    View toastView = activity.getLayoutInflater().inflate(R.layout.common_toast, null);
                    TextView toastTextView = toastView.findViewById(R.id.toast_textview);
                    ImageView toastImageView = toastView.findViewById(R.id.toast_imageview);
                    Toast toast;
                    if (activity.toastFlags.contains("convert")) {
                        // The result of halfOf is cast to long, which drops any fraction, so 12.7
                        // displays as 12.
                        toastTextView.setText("Video \u1019\u103e ".concat(String.valueOf((long) activity.halfOf(Double.parseDouble(activity.requestStats.get("earned").toString())))).concat(" \u1000\u103b\u1015\u103a \u101b\u101b\u103e\u102d\u101e\u100a\u103a\u104b"));
                        toastImageView.setImageResource(R.drawable.rating_award);
                        toast = Toast.makeText(activity.getApplicationContext(), "", 800);
                        toast.setView(toastView);
                    } else {
                        // The cast to long truncates toward zero, so an earned value of "15.9"
                        // shows as 15.
                        toastTextView.setText("Star ".concat(String.valueOf((long) Double.parseDouble(activity.requestStats.get("earned").toString()))).concat(" \u101b\u101b\u103e\u102d\u101e\u100a\u103a\u104b"));
                        toastImageView.setImageResource(R.drawable.favorite_badge);
                        toast = Toast.makeText(activity.getApplicationContext(), "", 800);
                        toast.setView(toastView);
                    }
                    toast.show();
                    return;
                }
                return;
            }
            // Reached for any success value other than "true".
            activity.showNoStarToast();
        } catch (Exception e) {
            // A missing key or a non-numeric earned value ends here, and the exception message is
            // shown to the user.
            AppUtils.showToast(activity.getApplicationContext(), e.getMessage());
        }
    }

    @Override
    public void onFailure2(String s, String s1) {
    }
}
