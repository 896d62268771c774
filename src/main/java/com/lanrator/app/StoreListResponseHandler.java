/*
 * Parses the store list reply, a JSON array of objects, into the activity's transactions list. It
 * then attaches a new StarProductAdapter over that list and a vertical LinearLayoutManager to
 * transactionList. Each reply replaces both; a parse error, or a failure callback, leaves the list
 * as it was.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

class StoreListResponseHandler implements ApiCallback {

	final StarExchangeActivity activity;

	StoreListResponseHandler(StarExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
		try {
			activity.transactions = new Gson().fromJson(response, new StoreListTypeToken(this).getType());
			activity.transactionList.setAdapter(new StarProductAdapter(activity, activity.transactions));
			activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure2(String tag, String error) {
	}
}
