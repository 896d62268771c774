/*
 * Applies the channel owner's level to the header when the level query replies: the first record's
 * "level" decides the card elevation and styling.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class ChannelLevelCallback implements ApiCallback {

	final VisitChannelActivity channelActivity;

	ChannelLevelCallback(VisitChannelActivity activity) {
		channelActivity = activity;
	}

	@Override
	public void onFailure2(String requestId, String error) {

	}

	@Override
	public void onSuccess(String requestId, String response, HashMap<String, Object> metadata) {
		try {
			// An empty JSON array means no record, so the header is left as it is.
			if (!response.equals("[]")) {
				channelActivity.adItems = new Gson().fromJson(response, new ChannelLevelTypeToken(this).getType());
				// Level "1" gets a flat card; any other level raises the card to 2 and passes the
				// level to applyLevelStyle.
				if (!channelActivity.adItems.get((int) (0)).get("level").toString().equals("1")) {
					channelActivity.levelCard.setElevation((float) 2);
					channelActivity.applyLevelStyle(channelActivity.levelBadge, channelActivity.nameText, channelActivity.adItems.get((int) (0)).get("level").toString());
				} else {
					channelActivity.levelCard.setElevation((float) 0);
				}
			}
		} catch (Exception e) {

		}
	}
}
