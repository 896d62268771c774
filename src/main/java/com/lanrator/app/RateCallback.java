/*
 * Parses the rate reply into the activity's extraParams map and fills four views. total_usd,
 * net_mmk and fee_usd go through the activity's formatters, and exchange_rate becomes a one-dollar
 * line. A missing key or non-numeric value stops at that step and is logged.
 */
package com.lanrator.app;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

class RateCallback implements ApiCallback {
    final MmpayoutActivity activity;
	RateCallback(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			activity.extraParams = new Gson().fromJson(response, new RateMapToken(this).getType());
			activity.formatAmount(activity.timerText, Double.parseDouble(activity.extraParams.get("total_usd").toString()));
			activity.formatMmk(activity.sendCodeText, Double.parseDouble(activity.extraParams.get("net_mmk").toString()));
			activity.formatFee(activity.nameText, Double.parseDouble(activity.extraParams.get("fee_usd").toString()));
			// Gson parses JSON numbers as Double, so exchange_rate 2100 reads "$1 = 2100.0MMK".
			activity.balanceText.setText("$1 = ".concat(activity.extraParams.get("exchange_rate").toString().concat("MMK")));
		} catch (Exception e) {
			Log.e("RateCallback", "Could not read rate response", e);
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
