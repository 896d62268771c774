/*
 * Reads the reply as a number and sets the plan icon. A value above 99 shows a check and sets the
 * activity's isLoading; anything else shows a cross and clears it. E.g. 100 passes and 99 fails. A
 * non-numeric reply changes nothing.
 */
package com.lanrator.app;

import java.util.HashMap;

class ScoreCallback implements ApiCallback {
    final MonetizationRequestActivity activity;
	ScoreCallback(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			if (Double.parseDouble(response) > 99d) {
				activity.iconPlan.setImageResource(R.drawable.ic_check_white_24dp);
				activity.isLoading = true;
			} else {
				activity.iconPlan.setImageResource(R.drawable.ic_clear_black_24dp);
				activity.isLoading = false;
			}
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
