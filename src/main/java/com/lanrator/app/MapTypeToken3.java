package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * This subclass keeps the generic Map<String, Object> type at runtime despite erasure, so Gson can
 * build it.
 */
class MapTypeToken3 extends TypeToken<Map<String, Object>> {
	final TokenResponseCallback owner;

	MapTypeToken3(final TokenResponseCallback owner) {
		this.owner = owner;
	}
}
