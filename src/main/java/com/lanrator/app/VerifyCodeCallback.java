/*
 * Reacts to the code check: a wrong or expired code restores the verify button and shows a toast,
 * while a success fades out the email section.
 */
package com.lanrator.app;

import java.util.HashMap;

class VerifyCodeCallback implements ApiCallback {
    final ResetPasswordActivity activity;

    VerifyCodeCallback(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onSuccess(String tag, String json, HashMap<String, Object> respHeaders) {
        // The checks are substring matches taken in order, so a reply containing "false" counts as
        // wrong even if it also contains "expired" or "success". A reply that matches none of them
        // changes nothing and leaves the button disabled.
        if (json.contains("false")) {
            activity.submitButton.setText("Verify Gmail");
            activity.submitButton.setEnabled(true);
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f code is wrong");
        } else if (json.contains("expired")) {
            activity.submitButton.setText("Verify Gmail");
            activity.submitButton.setEnabled(true);
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f code is expired");
        } else if (json.contains("success")) {
            activity.submitButton.setText("Verified Gmail");
            activity.submitButton.setEnabled(true);
            // The email section fades from opaque to transparent over 1.5 seconds.
            activity.fadeAnimator.setTarget(activity.emailLayout);
            activity.fadeAnimator.setPropertyName("alpha");
            activity.fadeAnimator.setFloatValues(1, 0);
            activity.fadeAnimator.setDuration(1500);
            activity.fadeAnimator.start();
            AppUtils.showToast(activity.getApplicationContext(), "\u2705\ufe0f Gmail verified");
        }
    }

    @Override
    public void onFailure2(String tag, String errorMessage) {
        // A transport failure restores the button silently, without a toast.
        activity.submitButton.setText("Verify Gmail");
        activity.submitButton.setEnabled(true);
    }
}
