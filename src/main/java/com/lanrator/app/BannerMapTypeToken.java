/*
 * Captures HashMap<String, Object> as a Gson type, so banner JSON objects parse into plain maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BannerMapTypeToken extends TypeToken<HashMap<String, Object>>{

final BannerResponseHandler handler;

	BannerMapTypeToken(BannerResponseHandler handler){
		this.handler=handler;
	}
}
