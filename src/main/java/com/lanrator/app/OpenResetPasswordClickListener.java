/*
 * Click handler that points the account activity's shared intent at ResetPasswordActivity and
 * starts it. Setting the class on each click replaces any earlier target on that intent.
 */
package com.lanrator.app;

import android.view.View;

class OpenResetPasswordClickListener implements View.OnClickListener {

    final AccountCreateActivity activity;

    OpenResetPasswordClickListener(AccountCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getApplicationContext(), ResetPasswordActivity.class);
        activity.startActivity(activity.intent);
    }
}
