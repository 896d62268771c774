/*
 * Opens the block screen when the API reply's raw text contains Block, and ends the current
 * activity; a failed request does nothing.
 */
package com.lanrator.app;

import java.util.HashMap;

class BlockCallback implements ApiCallback {
	final AccountCreateActivity activity;
	
	BlockCallback(AccountCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String url, String rs, HashMap<String, Object> headers) {
		
		// This is a plain substring test on the whole body, so Block anywhere in the reply
		// triggers the redirect.
		if (rs.contains("Block")) {
			activity.intent.setClass(activity.getApplicationContext(), BlockActivity.class);
			activity.startActivity(activity.intent);
			activity.finish();
		}
	}
	
	@Override
	public void onFailure2(String url, String error) {}
}
