/*
 * Toggles the password field between masked and visible text and swaps the lock icon to match.
 */
package com.lanrator.app;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

class PasswordToggleListener implements View.OnClickListener {
    final AccountCreateActivity activity;

    PasswordToggleListener(AccountCreateActivity owner) {
        activity = owner;
    }
    @Override
    public void onClick(View v) {
        ImageView toggleIcon;
        int iconRes;
        // isVerified tracks whether the password is currently shown: true means plain text with
        // the unlock icon, and each click flips it, so two clicks restore the masked state.
        if (activity.isVerified) {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.isVerified = false;
            toggleIcon = activity.attachImage;
            iconRes = R.drawable.ic_password_lock;
        } else {
            activity.isVerified = true;
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleIcon = activity.attachImage;
            iconRes = R.drawable.ic_password_unlock;
        }
        toggleIcon.setImageResource(iconRes);
    }
}
