package com.lanrator.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the user's row (same endpoint as ChannelLevelCallback) and styles the level badge.
 */
class VideoFetchCallback2 implements ApiCallback {

	final VideoFeedFragment fragment;

	VideoFetchCallback2(VideoFeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure2(String requestId, String error) {

	}

	@Override
	public void onSuccess(String requestId, String response, HashMap<String, Object> metadata) {
		try {
			if (!response.equals("[]")) {
				fragment.featuredVideos = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
				// Level "1" gets a flat card; any other level raises the card and styles the badge.
				if (!fragment.featuredVideos.get(0).get("level").toString().equals("1")) {
					fragment.adCard.setElevation((float) 2);
					fragment.animateBadge(fragment.followLayout, fragment.nameText, fragment.featuredVideos.get(0).get("level").toString());
				} else {
					fragment.adCard.setElevation((float) 0);
				}
			}
		} catch (Exception e) {

		}
	}
}
