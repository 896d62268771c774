/*
 * Gives Gson the HashMap<String, Object> target type for the ad responses that BannerCallback3
 * parses.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BannerTypeToken5 extends TypeToken<HashMap<String, Object>>{
		final BannerCallback3 owner;
		BannerTypeToken5(BannerCallback3 owner) { this.owner = owner; }

	}
