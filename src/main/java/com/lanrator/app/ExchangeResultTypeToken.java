/*
 * Supplies Gson with the HashMap<String, Object> type for ExchangeResultCallback's parsing.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ExchangeResultTypeToken extends TypeToken<HashMap<String, Object>>{
		final ExchangeResultCallback owner;
		ExchangeResultTypeToken(ExchangeResultCallback owner) { this.owner = owner; }

	}
