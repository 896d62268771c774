/*
 * ApiCallback for the payout screen that ignores both success replies and failures, for requests
 * whose outcome needs no handling.
 */
package com.lanrator.app;

import java.util.HashMap;

class EmptyCallback implements ApiCallback {
    final MmpayoutActivity activity;
	EmptyCallback(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
