/*
 * Gson type token that lets styleViews parse the decrypted config into a HashMap<String, Object>.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken extends TypeToken<HashMap<String, Object>> {
	final CommentsSheet host;
	MapTypeToken(CommentsSheet host) { this.host = host; }
}
