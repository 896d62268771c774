/*
 * Gives Gson the generic type HashMap<String, Object> for parsing an ad reply; the held callback
 * is only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdResponseTypeToken extends TypeToken<HashMap<String, Object>> {

	final AdsResponseCallback callback;

	AdResponseTypeToken(AdsResponseCallback adsResponseCallback)
	{
		callback = adsResponseCallback;
	}
}
