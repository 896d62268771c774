/*
 * Gives Gson the list-of-maps type ArrayList<HashMap<String, Object>> through getType, and keeps a
 * reference to its callback.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ChannelListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

	final TotalLikesCallback loader;

	ChannelListTypeToken(TotalLikesCallback callback)
	{
		loader = callback;
	}
}
