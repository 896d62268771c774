/*
 * ApiCallback for the notification screen that discards both success replies and failures, so
 * requests using it change nothing.
 */
package com.lanrator.app;

import java.util.HashMap;

class EmptyCallback2 implements ApiCallback {
    final NotificationActivity activity;
	EmptyCallback2(NotificationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
