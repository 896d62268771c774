/*
 * Handles the password-reset response: a success shows a confirmation toast and closes the screen,
 * and anything else restores the retry link.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class ResetResultCallback implements ApiCallback {
    final ResetPasswordActivity activity;

    ResetResultCallback(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onSuccess(String tag, String json, HashMap<String, Object> respHeaders) {
        // Success is judged by substring: the body must contain "success" and must not contain
        // "false", so for example {"success":false} counts as a failure.
        if (json.contains("success") && !json.contains("false")) {
            View toastLayout = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
            TextView toastText = toastLayout.findViewById(R.id.toast_message);
            ImageView toastIcon = toastLayout.findViewById(R.id.toast_image);
            Toast customToast = Toast.makeText(activity.getApplicationContext(), "", 800);
            customToast.setView(toastLayout);
            customToast.show();
            toastText.setText("Password reset successful.");
            toastIcon.setImageResource(R.drawable.ic_check);
            activity.finish();
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Something went wrong.");
            // Re-enabling the link lets the user submit again, undoing the disable done by
            // ResetClickListener.
            activity.loginLink.setText("Try again");
            activity.loginLink.setEnabled(true);
        }
    }

    @Override
    public void onFailure2(String tag, String errorMessage) {
        // Transport errors get the same toast and retry state as a rejected reset.
        AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Something went wrong.");
        activity.loginLink.setText("Try again");
        activity.loginLink.setEnabled(true);
    }
}
