/*
 * Closes the reset-password screen when the attached view is clicked.
 */
package com.lanrator.app;

import android.view.View;

class CloseClickListener4 implements View.OnClickListener {
    final ResetPasswordActivity activity;

    CloseClickListener4(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
