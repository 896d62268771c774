/*
 * Captures ArrayList<HashMap<String, Object>> for Gson, so the balance reply, a JSON array of
 * objects, parses into a list of maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StarBalanceTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>{

final StarBalanceResponseHandler handler;

	StarBalanceTypeToken(StarBalanceResponseHandler handler){
		this.handler=handler;
	}
}
