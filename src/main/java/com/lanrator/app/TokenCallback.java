/*
 * Receives ServiceConfigLoader's results: the primary JSON's access_token goes to
 * accessTokenValue, or a fixed error text if absent, and the secondary string becomes storageUrl.
 */
package com.lanrator.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class TokenCallback implements PairCallback {
	final CommentsSheet host;
	TokenCallback(CommentsSheet host) { this.host = host; }

	@Override
	public void onPrimary(String json) {
		// parseString throws if the text is not valid JSON, and getAsJsonObject throws if it is
		// not an object.
		JsonObject json2 = JsonParser.parseString(json).getAsJsonObject();
		if (json2.has("access_token")) {
			host.accessTokenValue = json2.get("access_token").getAsString();
		}
		else host.accessTokenValue = "error getting accessToken";
	}

	@Override
	public void onSecondary(String json) {
		host.storageUrl = json;
	}
}
