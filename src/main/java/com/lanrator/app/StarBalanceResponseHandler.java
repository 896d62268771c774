/*
 * Parses the star balance reply as a list of objects and reads "star" from the first one. The
 * activity formats that amount and shows a derived kyat total; an empty list or a non-numeric
 * value leaves both texts unchanged.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;

class StarBalanceResponseHandler implements ApiCallback {

	final StarExchangeActivity activity;

	StarBalanceResponseHandler(StarExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
		try {
			activity.history = new Gson().fromJson(response, new StarBalanceTypeToken(this).getType());
			activity.formatAmount(activity.amountText, Double.parseDouble(activity.history.get((int)(0)).get("star").toString()));
			// This DecimalFormat has no fraction digits and rounds half to even, so 6172.5 shows
			// as "6,172 Kyat".
			activity.totalText.setText(new DecimalFormat("#,###,###").format(activity.halve(Double.parseDouble(activity.history.get((int)(0)).get("star").toString()))).concat(" Kyat"));
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure2(String tag, String error) {
	}
}
