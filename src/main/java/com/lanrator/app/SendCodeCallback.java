/*
 * Handles the response to a code request: it hides the progress bar, parses the JSON into the
 * activity's pendingMap, then either restores the button or starts the resend countdown.
 */
package com.lanrator.app;

import android.view.View;

import com.google.gson.Gson;

import java.util.HashMap;

class SendCodeCallback implements ApiCallback {
    final ResetPasswordActivity activity;

    SendCodeCallback(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onSuccess(String tag, String json, HashMap<String, Object> respHeaders) {
        activity.progressBar.setVisibility(View.GONE);
        activity.pendingMap = new Gson().fromJson(json, new HashMapTypeToken3(this).getType());
        // A statusCode key in the reply is treated as an error, and its absence means the code was
        // sent.
        if (activity.pendingMap.containsKey("statusCode")) {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Fail to code sent.");
            activity.resendButton.setEnabled(true);
            activity.resendButton.setText("Get code");
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "\u2705\ufe0f The code has been sent to your gmail.");
            activity.startCountdown(activity.resendButton);
            activity.resendCode(activity.lastMessage);
        }
    }

    @Override
    public void onFailure2(String tag, String errorMessage) {
        // On a transport failure the button returns to "Get code" so the user can retry.
        activity.progressBar.setVisibility(View.GONE);
        activity.resendButton.setEnabled(true);
        activity.resendButton.setText("Get code");
    }
}
