/*
 * Sets the upgrade icon and the activity's isBusy flag from a reply. Any reply containing the
 * substring true gives a check and true; anything else gives a cross and false. Failures change
 * nothing.
 */
package com.lanrator.app;

import java.util.HashMap;

class FlagCallback implements ApiCallback {
    final MonetizationRequestActivity activity;
	FlagCallback(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			if (response.contains("true")) {
				activity.iconUpgrade.setImageResource(R.drawable.ic_check_white_24dp);
				activity.isBusy = true;
			} else {
				activity.iconUpgrade.setImageResource(R.drawable.ic_clear_black_24dp);
				activity.isBusy = false;
			}
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
