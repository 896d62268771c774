package com.lanrator.app;

import android.view.View;

class DashboardCloseClickListener implements View.OnClickListener {

	final AdvertisingDashboardActivity activity;

	DashboardCloseClickListener(AdvertisingDashboardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the dashboard.
	 */
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
