/*
 * Closes the welcome advertising screen by finishing its activity when the bound view is tapped.
 */
package com.lanrator.app;

import android.view.View;

class WelcomeCloseListener implements View.OnClickListener {

	final WelcomeAdvertisingActivity activity;

	WelcomeCloseListener(WelcomeAdvertisingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
