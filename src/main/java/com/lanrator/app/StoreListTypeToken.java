/*
 * Captures ArrayList<HashMap<String, Object>> for Gson, so the store list reply parses into a list
 * of maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StoreListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>{

final StoreListResponseHandler handler;

	StoreListTypeToken(StoreListResponseHandler handler){
		this.handler=handler;
	}
}
