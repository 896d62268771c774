package com.lanrator.app;

import android.view.View;

/**
 * Click handler for the dashboard menu; a click has no effect.
 */
class NoOpClickListener implements View.OnClickListener {

	final AdvertisingDashboardActivity activity;

	NoOpClickListener(AdvertisingDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
