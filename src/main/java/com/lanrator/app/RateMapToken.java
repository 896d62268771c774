/*
 * Gson type token yielding HashMap<String, Object>, used to parse the rate reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class RateMapToken extends TypeToken<HashMap<String, Object>> {
    final RateCallback callback;
			RateMapToken(RateCallback callback) {
				this.callback = callback;
			}
		}
