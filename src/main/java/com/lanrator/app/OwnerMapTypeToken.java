/*
 * Gson target type HashMap<String, Object>; it holds a NicknameLookupCallback as owner.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class OwnerMapTypeToken extends TypeToken<HashMap<String, Object>>{
		final NicknameLookupCallback owner;
		OwnerMapTypeToken(NicknameLookupCallback owner) { this.owner = owner; }

	}
