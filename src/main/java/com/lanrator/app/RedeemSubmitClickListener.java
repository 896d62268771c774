/*
 * Submit handler for the redeem screen. It bounces the submit card first. An empty code field gets
 * an error flag. Otherwise it opens a loading dialog that cannot be cancelled and sends the user
 * id and code through redeemCode. RedeemResultCallback closes that dialog on both success and
 * failure.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class RedeemSubmitClickListener implements View.OnClickListener {

    final RedeemcodeActivity activity;

    RedeemSubmitClickListener(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._bounceclick(activity.submitCard);

        // Only an exactly empty string is rejected; a code made of spaces is sent as typed.
        if (activity.codeInput.getText().toString().equals("")) {
            activity.codeInput.setError("Null");
        } else {
            activity.loadingDialog = new AlertDialog.Builder(activity).create();
            View dialogView = activity.getLayoutInflater().inflate(R.layout.loading, null);
            activity.loadingDialog.setView(dialogView);
            activity.loadingDialog.setCancelable(false);
            activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            activity.loadingDialog.show();
            activity.redeemCode(activity.userId, activity.codeInput.getText().toString());
        }
    }
}
