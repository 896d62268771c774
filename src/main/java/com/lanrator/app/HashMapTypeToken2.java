package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Keeps HashMap<String, Object> at runtime so Gson fills a HashMap, matching currentItem.
 */
class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>> {
	final StorageUrlCallback owner;

	HashMapTypeToken2(final StorageUrlCallback owner) {
		this.owner = owner;
	}
}
