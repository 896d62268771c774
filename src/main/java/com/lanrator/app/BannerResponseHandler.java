/*
 * Handles the banner and mrc ad replies for DashboardFragment. The JSON object is parsed into the
 * fragment's cachedMap, its image is loaded into the matching view with Glide, and its link and id
 * are stored on the fragment for later clicks. A reply holding an "error" key gets a bundled image
 * and a fixed channel link instead.
 */
package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class BannerResponseHandler implements ApiCallback {
	
	final DashboardFragment fragment;
	
	BannerResponseHandler(DashboardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			// The reply is parsed before the tag check, so cachedMap is replaced whatever the tag
			// is.
			fragment.cachedMap = new Gson().fromJson(response, new BannerMapTypeToken(this).getType());
			if (tag.equals("banner")) {
				if (fragment.cachedMap.containsKey("error")) {
					fragment.refreshIcon.setImageResource(R.drawable.dlite);
					fragment.userId = "https://t.me/example_channel";
				}
				else {
					Glide.with(fragment.getContext().getApplicationContext()).load(fragment.replaceStorageUrl(fragment.cachedMap.get("banner").toString())).placeholder(R.drawable.ic_sync).error(R.drawable.stars_placeholder).into(fragment.refreshIcon);
					fragment.userId = fragment.cachedMap.get("direct_link").toString();
					fragment.starCode = fragment.cachedMap.get("id").toString();
					// A dist_id of "bonus_ad" still shows the banner but sends no distribution
					// request.
					if (!fragment.cachedMap.get("dist_id").toString().equals("bonus_ad")) {
						fragment.requestAdDistribution("banner", fragment.cachedMap.get("dist_id").toString());
					}
				}
			}
			else if (tag.equals("mrc")) {
				if (fragment.cachedMap.containsKey("error")) {
					fragment.bannerImage.setImageResource(R.drawable.leaderboards);
					fragment.storageUrl = "https://t.me/example_channel";
				}
				else {
					Glide.with(fragment.getContext().getApplicationContext()).load(fragment.replaceStorageUrl(fragment.cachedMap.get("mrc").toString())).placeholder(R.drawable.viewpager_placeholder).error(R.drawable.stars_placeholder).into(fragment.bannerImage);
					fragment.storageUrl = fragment.cachedMap.get("direct_link").toString();
					if (!fragment.cachedMap.get("dist_id").toString().equals("bonus_ad")) {
						fragment.requestAdDistribution("mrc", fragment.cachedMap.get("dist_id").toString());
						fragment.ticketsCode = fragment.cachedMap.get("id").toString();
					}
				}
			}
		} catch (Exception ex) {
			return;
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}
}
