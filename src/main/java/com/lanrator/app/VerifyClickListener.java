/*
 * On click, sends the entered verification code and locks the button in a waiting state; an empty
 * field gets an inline error instead.
 */
package com.lanrator.app;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    VerifyClickListener(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity._bounceclick(activity.cardEmail);
        if (!activity.codeInput.getText().toString().equals("")) {
            activity.verifyCode(activity.codeInput.getText().toString().trim());
            activity.submitButton.setEnabled(false);
            // The trimmed code is kept for the later password-reset request.
            activity.lastCode = activity.codeInput.getText().toString().trim();
            activity.submitButton.setText("Please wait, verifying....");
        } else {
            activity.codeInput.setError("null");
        }
    }
}
