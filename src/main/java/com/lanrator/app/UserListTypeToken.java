/*
 * Gson type token that captures ArrayList<HashMap<String, Object>>, so a JSON array of user
 * objects parses into a list of maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class UserListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
	final UserListCallback2 callback;
	
	UserListTypeToken(UserListCallback2 callback) {
		this.callback = callback;
	}
}
