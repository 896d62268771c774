package com.lanrator.app;

import android.view.View;

class VerifyCodeClickListener implements View.OnClickListener {
    final CryptoPayoutActivity activity;
    
    VerifyCodeClickListener(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        activity._bounceclick(activity.cardJ);
        if (activity.otpInput.getText().toString().equals("")) {
            AppUtils.showToast(activity.getApplicationContext(), "Empty code");
        } else {
            activity.requestVerify();
            activity.verifyText.setEnabled(false);
            activity.verifyText.setText("Verifying...");
        }
    }
}
