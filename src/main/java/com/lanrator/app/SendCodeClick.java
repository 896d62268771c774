/*
 * Starts email verification for a payout once phone and account name are both filled. It shows the
 * loading bar, hides and disables the resend text, and generates a code into activity.otpCode. It
 * then sends a POST whose body holds the stored email as recipient, a subject, and a message with
 * the code embedded. The reply goes to sendCodeListener, and countdownMillis is reset to 60000,
 * one minute.
 */
package com.lanrator.app;

import android.view.View;

import java.util.HashMap;

class SendCodeClick implements View.OnClickListener {
    final MmpayoutActivity activity;
	SendCodeClick(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		if (!activity.phoneInput.getText().toString().equals("") && !activity.accountNameInput.getText().toString().equals("")) {
			activity.loadingBar.setVisibility(View.VISIBLE);
			activity.resendText.setVisibility(View.GONE);
			activity.resendText.setEnabled(false);
			activity.otpCode = activity.generateRandomCode();
			// Headers and params are rebuilt on each click, so no values from an earlier request
			// remain.
			activity.headers = new HashMap<>();
			activity.headers.put("apikey", activity.apiKey);
			activity.headers.put("Authorization", "Bearer " + activity.accessToken);
			activity.headers.put("Content-Type", "application/json");
			activity.params = new HashMap<>();
			// When the email pref is absent, the recipient is an empty string.
			activity.params.put("to", activity.userPrefs.getString("email", "").trim());
			activity.params.put("subject", "\uD83D\uDD11 Payment confirmation code - D Lite");
			activity.params.put("message", "\uD83D\uDC4B Your Gmail is being verified for withdrawal. The one-time code is below. Please enter it within 1min.\n\n[".concat(activity.otpCode.concat("]\n\n⚠️If you did not request this code, please contact us. Otherwise, you can ignore it.")));
			activity.sendCodeRequest.setHeaders(activity.headers);
			activity.sendCodeRequest.setBody(activity.params, 1);
			activity.sendCodeRequest.send("POST", activity.decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u1016\u1004\u1012\u1008\u1005\u1019(\u1006\u100d\u1008\u1000\u100c"), "", activity.sendCodeListener);
			activity.countdownMillis = 60000;
		}
	}
}
