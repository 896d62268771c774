/*
 * Gives Gson its HashMap<String,Object> target type through a TypeToken subclass that keeps the
 * reply callback.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdResponseTypeToken2 extends TypeToken<HashMap<String,Object>> {
	final AdResponseCallback adCallback;
	AdResponseTypeToken2(AdResponseCallback adCallback){ this.adCallback = adCallback; }
}
