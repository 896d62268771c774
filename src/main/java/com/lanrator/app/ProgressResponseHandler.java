/*
 * Reads a server flag into StarExchangeActivity. A body of exactly "true" shows contentLayout and
 * sets isLoaded false. Anything else hides it and sets isLoaded true, which ProductClickListener
 * reads when deciding whether Cash items are blocked.
 */
package com.lanrator.app;

import android.view.View;

import java.util.HashMap;

class ProgressResponseHandler implements ApiCallback {

	final StarExchangeActivity activity;

	ProgressResponseHandler(StarExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
		try {
			if (response.equals("true")) {
				activity.contentLayout.setVisibility(View.VISIBLE);
				activity.isLoaded = false;
			} else {
				activity.contentLayout.setVisibility(View.GONE);
				activity.isLoaded = true;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure2(String tag, String error) {
	}
}
