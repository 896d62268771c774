/*
 * Gson type token that captures HashMap<String, Object>, so a JSON object reply can be parsed into
 * a map.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ResultTypeToken extends TypeToken<HashMap<String, Object>> {
	final WithdrawCallback callback;
	
	ResultTypeToken(WithdrawCallback callback) {
		this.callback = callback;
	}
}
