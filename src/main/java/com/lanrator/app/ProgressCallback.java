/*
 * Puts the status reply, a bare number, into the progress text and bar, and enables the claim
 * button only when the value is exactly 100.
 */
package com.lanrator.app;

import android.graphics.Color;

import java.util.HashMap;

class ProgressCallback implements ApiCallback {
	final RewardFragment fragment;
	
	ProgressCallback(RewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String url, String content, HashMap<String, Object> headers) {
	  try {
		fragment.progressText.setText(content);
		// The value is truncated to an int for the bar, so 99.9 becomes 99 and the button stays
		// disabled. A non-numeric body throws after the text is already set.
		fragment.progressBar.setProgress((int)Double.parseDouble(content));
		if (Double.parseDouble(content) == 100) {
			fragment.claimButton.setBackgroundColor(Color.parseColor("#0844FF"));
			fragment.claimButton.setEnabled(true);
		}
		else {
			fragment.claimButton.setEnabled(false);
			fragment.claimButton.setBackgroundColor(Color.parseColor("#EEEEEE"));
		}
	  } catch(Exception e) {}
	}
	
	@Override
	public void onFailure2(String url, String error) {}
}
