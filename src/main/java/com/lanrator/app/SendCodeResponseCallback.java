package com.lanrator.app;

import android.view.View;

import com.google.gson.Gson;

import java.util.HashMap;

class SendCodeResponseCallback implements ApiCallback {
    final CryptoPayoutActivity activity;
    
    SendCodeResponseCallback(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String jsonResponse, HashMap<String, Object> headers) {
        activity.progressBar.setVisibility(View.GONE);
        activity.responseMap = new Gson().fromJson(jsonResponse, new SendCodeResponseType(this).getType());
        if (!activity.responseMap.containsKey("statusCode")) {
            AppUtils.showToast(activity.getApplicationContext(), "\u2705\ufe0f The code has been sent to your gmail.");
            activity.startCountdown(activity.sendCodeText);
            activity.requestOtp();
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Fail to code sent.");
            activity.sendCodeText.setEnabled(true);
            activity.sendCodeText.setText("Get code");
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.sendCodeText.setEnabled(true);
        activity.sendCodeText.setText("Get code");
        AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Fail to code sent.");
    }
}
