/*
 * Gson target type ArrayList<HashMap<String, Object>> for the rate list that ExchangeRatesCallback
 * parses.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RatesListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>{
		final ExchangeRatesCallback owner;
		RatesListTypeToken(ExchangeRatesCallback owner) { this.owner = owner; }

	}
