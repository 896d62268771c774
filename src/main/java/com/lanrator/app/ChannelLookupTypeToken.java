/*
 * Gives Gson the generic type ArrayList<HashMap<String, Object>> so a channel-lookup reply parses
 * into a list of maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ChannelLookupTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
  final ChannelLookupCallback owner;
  ChannelLookupTypeToken(final ChannelLookupCallback keyword) {
    owner = keyword;
  }
}
