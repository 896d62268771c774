/*
 * Handles the ad server's reply for the row whose index the activity holds in lastValue. It writes
 * the ad fields into that row of activity.videoItems and then refreshes the list so the row
 * rebinds. Failure callbacks and exceptions are ignored.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class AdsResponseCallback implements ApiCallback {

	final VisitChannelActivity activity;

	AdsResponseCallback(VisitChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure2(String requestId, String error) {

	}

	@Override
	public void onSuccess(String requestId, String response, HashMap<String, Object> metadata) {
		try {
			activity.extraData = new Gson().fromJson(response, new AdResponseTypeToken(this).getType());
			// A reply with an "error" key turns the row into a fallback: the adapter then shows a
			// close icon, and the click listener skips recording the marker id.
			if (activity.extraData.containsKey("error")) {
				activity.videoItems.get((int) activity.lastValue).put("ads_type", "error");
				activity.videoItems.get((int) activity.lastValue).put("direct_link", "https://errlr");
				activity.videoItems.get((int) activity.lastValue).put("ads_id", "error");
			} else {
				// The "banner" value is an image address, which the adapter later loads from
				// "ads_type".
				activity.videoItems.get((int) activity.lastValue).put("ads_type", activity.extraData.get("banner").toString());
				activity.videoItems.get((int) activity.lastValue).put("direct_link", activity.extraData.get("direct_link").toString());
				activity.videoItems.get((int) activity.lastValue).put("ads_id", activity.extraData.get("id").toString());
				// Only distributions other than "bonus_ad" request a further banner slot.
				if (!activity.extraData.get("dist_id").toString().equals("bonus_ad")) {
					activity.requestAdSlot("banner", activity.extraData.get("dist_id").toString());
				}
			}
			// Any exception in this block, such as calling toString on a missing key, skips this
			// refresh.
			activity.videoList.getAdapter().notifyDataSetChanged();
		} catch (Exception e) {
		}
	}
}
