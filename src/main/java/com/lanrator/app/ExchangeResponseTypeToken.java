/*
 * Gson target type HashMap<String, Object> used by ExchangeResponseCallback to parse the purchase
 * reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ExchangeResponseTypeToken extends TypeToken<HashMap<String, Object>>{
		final ExchangeResponseCallback owner;
		ExchangeResponseTypeToken(ExchangeResponseCallback owner) { this.owner = owner; }

	}
