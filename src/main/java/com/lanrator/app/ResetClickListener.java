/*
 * On click, submits the new password once both fields are filled and identical, and puts the link
 * into a busy state; otherwise it shows an error toast.
 */
package com.lanrator.app;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetClickListener(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity._bounceclick(activity.submitCard);
        if (!activity.newPasswordInput.getText().toString().equals("") 
            && !activity.confirmPasswordInput.getText().toString().equals("")
                && activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())) {
            activity.loginLink.setText("Resetting...");
            // Stays disabled until ResetResultCallback re-enables it after a failure.
            activity.loginLink.setEnabled(false);
            // lastCode is the code that VerifyClickListener stored when it was submitted for
            // verification.
            activity.submitResetPassword(activity.savedEmail, activity.lastCode, activity.newPasswordInput.getText().toString());
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Something went wrong");
        }
    }
}
