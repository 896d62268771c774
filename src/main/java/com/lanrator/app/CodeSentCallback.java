/*
 * Handles the reply to the send-code request on the payout screen. Every path hides the loading
 * bar and shows the resend text. A reply that parses to a map with a statusCode key, a reply that
 * can't be parsed, or a transport failure re-enables resend and toasts a failure. Any other map
 * starts the resend countdown on the resend text and calls verifyOtp.
 */
package com.lanrator.app;

import android.view.View;

import com.google.gson.Gson;

import java.util.HashMap;

class CodeSentCallback implements ApiCallback {
    final MmpayoutActivity activity;
	CodeSentCallback(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			activity.loadingBar.setVisibility(View.GONE);
			activity.pendingData = new Gson().fromJson(response, new CodeSentMapToken(this).getType());
			// Any statusCode key counts as an error, whatever its value; e.g. {"statusCode":500}
			// takes this branch.
			if (activity.pendingData.containsKey("statusCode")) {
				AppUtils.showToast(activity.getApplicationContext(), "❌️ Fail to code sent.");
				activity.resendText.setVisibility(View.VISIBLE);
				activity.resendText.setEnabled(true);
			} else {
				AppUtils.showToast(activity.getApplicationContext(), "✅️ The code has been sent to your gmail.");
				activity.resendText.setVisibility(View.VISIBLE);
				activity.startCountdown(activity.resendText);
				activity.verifyOtp();
			}
		} catch (Exception e) {
			activity.loadingBar.setVisibility(View.GONE);
			AppUtils.showToast(activity.getApplicationContext(), "❌️ Fail to code sent.");
			activity.resendText.setVisibility(View.VISIBLE);
			activity.resendText.setEnabled(true);
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
		activity.loadingBar.setVisibility(View.GONE);
		activity.resendText.setVisibility(View.VISIBLE);
		activity.resendText.setEnabled(true);
		AppUtils.showToast(activity.getApplicationContext(), "❌️ Fail to code sent.");
	}

}
