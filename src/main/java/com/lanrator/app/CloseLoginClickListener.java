package com.lanrator.app;

import android.view.View;

class CloseLoginClickListener implements View.OnClickListener {

	final AdvertiserLoginActivity activity;

	CloseLoginClickListener(AdvertiserLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the login screen.
	 */
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
