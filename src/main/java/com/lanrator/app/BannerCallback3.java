/*
 * Handles the responses to the banner and "mrc" ad requests made by UsdtostarActivity. Each
 * response body is parsed into the activity's shared adsCache map, and the returned image URL is
 * loaded into the matching ImageView through Glide. The ad's direct_link is stored for the click
 * listeners to open, and its dist_id is reported back through requestShareAds unless it equals
 * "bonus_ad". An "error" key in the response shows a bundled fallback image instead.
 */
package com.lanrator.app;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.HashMap;

class BannerCallback3 implements ApiCallback{

		final UsdtostarActivity activity;

		BannerCallback3(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onSuccess(String _tag, String _response, HashMap<String, Object> _responseHeaders){

			// If a key other than "error" is missing, get(...) returns null and toString() throws;
			// the empty catch absorbs this and the views keep whatever they showed before.
			try {
				// adsCache is replaced on every call, so the banner and mrc responses each read
				// only their own map.
				activity.adsCache = new Gson().fromJson(_response, new BannerTypeToken5(this).getType());
				if (_tag.equals("banner")) {
					if (activity.adsCache.containsKey("error")) {
						activity.bannerAdImage.setImageResource( R.drawable.banner );
					} else {
						((RequestBuilder)((RequestBuilder)Glide.with(activity.getApplicationContext()).load(activity.adsCache.get("banner").toString()).placeholder(R.drawable.progressbar)).error(R.drawable.broken_icon_24)).into(activity.bannerAdImage);
						// DirectLinkClickListener opens this banner link.
						activity.pendingUrl = activity.adsCache.get("direct_link").toString();
						if (!activity.adsCache.get("dist_id").toString().equals("bonus_ad")) {
							activity.requestShareAds("banner", activity.adsCache.get("dist_id").toString());
						}
					}
				} else {
					if (_tag.equals("mrc")) {
						if (activity.adsCache.containsKey("error")) {
							activity.mrcAdImage.setImageResource( R.drawable.ads300x250 );
						} else {
							((RequestBuilder)((RequestBuilder)Glide.with(activity.getApplicationContext()).load(activity.adsCache.get("mrc").toString()).placeholder(R.drawable.progressbar2)).error(R.drawable.broken_icon_24)).into(activity.mrcAdImage);
							// The mrc link goes into pendingType, which ExternalLinkListener
							// opens.
							activity.pendingType = activity.adsCache.get("direct_link").toString();
							if (!activity.adsCache.get("dist_id").toString().equals("bonus_ad")) {
								activity.requestShareAds("mrc", activity.adsCache.get("dist_id").toString());
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
		
		/**
		 * A failed request changes nothing, so the ImageView keeps its earlier image or
		 * placeholder.
		 */
		@Override
		public void onFailure2(String _tag, String _message){

		}
	}
