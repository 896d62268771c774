/*
 * Opens PrivacyploicyActivity when clicked, reusing the payout activity's shared intent.
 */
package com.lanrator.app;

import android.view.View;

class PrivacyClick implements View.OnClickListener {
    final MmpayoutActivity activity;
	PrivacyClick(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity.intent.setClass(activity.getApplicationContext(), PrivacyploicyActivity.class);
				activity.startActivity(activity.intent);
	}
}
