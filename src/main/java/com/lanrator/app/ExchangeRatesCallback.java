/*
 * Parses the exchange-rate response, a JSON array of maps, into dataList and shows the cash and
 * star totals from its first entry.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class ExchangeRatesCallback implements ApiCallback{

		final UsdtostarActivity activity;

		ExchangeRatesCallback(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onSuccess(String _tag, String _response, HashMap<String, Object> _responseHeaders){

			try {
				activity.dataList = new Gson().fromJson(_response, new RatesListTypeToken(this).getType());
				// Gson reads JSON numbers into Object maps as Double, so 12 becomes "12.0" and
				// parseDouble gives 12.0; an empty array makes get(0) throw, and the catch
				// swallows it.
				activity.setPriceText(activity.priceText, Double.parseDouble(activity.dataList.get(0).get("total_cash_amount").toString()));
				activity.setCompactText(activity.amountText, Double.parseDouble(activity.dataList.get(0).get("total_star_amount").toString()));
			} catch (Exception e) {
			}
		}
		
		@Override
		public void onFailure2(String _tag, String _message){

		}
	}
