/*
 * Handles the send-code button on the reset-password screen. It rejects an empty email, creates a
 * new code, and puts the button and progress bar into a sending state. It then builds request
 * headers and a JSON mail body that holds the code, and posts them through the activity's request
 * object with its callback. Finally it starts a 60-second countdown and records the address. All
 * state is kept in fields of the activity.
 */
package com.lanrator.app;

import android.view.View;

import java.util.HashMap;

class ResetSendCodeClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetSendCodeClickListener(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty field is rejected: a field holding only spaces passes this check
        // and is trimmed to an empty address below.
        if (activity.emailInput.getText().toString().equals("")) {
            activity.emailInput.setError("null");
            return;
        }
        // The code is stored before the body is built, so the emailed code and the kept code
        // match.
        activity.lastMessage = activity.generateRandomCode();
        activity.resendButton.setEnabled(false);
        activity.resendButton.setText("Sending...");
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.headers = new HashMap<>();
        activity.headers.put("apikey", activity.accessToken);
        activity.headers.put("Authorization", "Bearer " + activity.accessToken);
        activity.headers.put("Content-Type", "application/json");
        activity.requestBody = new HashMap<>();
        activity.requestBody.put("to", activity.emailInput.getText().toString().trim());
        activity.requestBody.put("subject", "🔐 Reset Your Password - D Lite");
        activity.requestBody.put("message", "Hello,\nWe received a request to reset your password.\nUse the verification code below to proceed:\n\n[".concat(activity.lastMessage.concat("]\n\nIf you did not request this, please ignore this email.")));
        activity.apiRequest.setHeaders(activity.headers);
        activity.apiRequest.setBody(activity.requestBody, 1);
        activity.apiRequest.send("POST", activity.translateText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u1013\u1004\u100e\u1003)\u1004\u100d\u1000\u1008\u100c"), "", activity.sendCallback);
        // Set after the send call is made; the value is in milliseconds, so 60000.0 is one minute.
        activity.countdownMillis = 60000.0;
        activity.savedEmail = activity.emailInput.getText().toString().trim();
    }
}
