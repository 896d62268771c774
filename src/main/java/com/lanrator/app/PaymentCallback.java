/*
 * On a reply to the payment submission, dismisses the activity's loading dialog and reloads the
 * user profile with userToken. On failure it only dismisses the dialog. Exceptions in either path
 * are swallowed.
 */
package com.lanrator.app;

import java.util.HashMap;

class PaymentCallback implements ApiCallback {
    final MonetizationRequestActivity activity;
	PaymentCallback(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			activity.dialog.dismiss();
			activity.fetchUserProfile(activity.userToken);
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
		try {
			activity.dialog.dismiss();
		} catch (Exception e) {}
	}

}
