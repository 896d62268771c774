/*
 * Provides Gson the type ArrayList<HashMap<String, Object>> for the level reply; the callback is
 * held but plays no part in the type.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ChannelLevelTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

	final ChannelLevelCallback callback;

	ChannelLevelTypeToken(ChannelLevelCallback channelLevelCallback)
	{
		callback = channelLevelCallback;
	}
}
