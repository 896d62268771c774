/*
 * On tap, calls _bounceclick on adCard, then opens the advertising dashboard when a "client" entry
 * is stored and the advertiser login otherwise; the welcome screen stays open beneath.
 */
package com.lanrator.app;

import android.view.View;

class WelcomeContinueListener implements View.OnClickListener {

	final WelcomeAdvertisingActivity activity;

	WelcomeContinueListener(WelcomeAdvertisingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity._bounceclick(activity.adCard);
		// Only the key's presence is checked, not its value.
		if (activity.prefs.contains("client")) {
			activity.intent.setClass(activity.getApplicationContext(), AdvertisingDashboardActivity.class);
		} else {
			activity.intent.setClass(activity.getApplicationContext(), AdvertiserLoginActivity.class);
		}
		activity.startActivity(activity.intent);
	}
}
