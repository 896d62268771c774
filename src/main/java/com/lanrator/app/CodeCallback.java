/*
 * Shows the user's code from the API reply on the reward screen and caches it in preferences, so
 * later openings of the screen skip the request.
 */
package com.lanrator.app;

import java.util.HashMap;

class CodeCallback implements ApiCallback {
	final RewardFragment fragment;
	
	CodeCallback(RewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String url, String content, HashMap<String, Object> headers) {
	  try {
		// Double quotes are stripped, so a JSON string reply shows bare.
		fragment.codeText.setText(content.replace("\"", ""));
		fragment.codePrefs.edit().putString("code", content.replace("\"", "")).commit();
	  } catch(Exception e) {}
	}
	
	@Override
	public void onFailure2(String url, String error) {}
}
