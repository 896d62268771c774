/*
 * Supplies Gson the type HashMap<String, Object> through getType; the held banner callback is only
 * stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdsDataTypeToken extends TypeToken<HashMap<String, Object>> {

	final AdsBannerCallback handler;

	AdsDataTypeToken(AdsBannerCallback h)
	{
		handler = h;
	}
}
