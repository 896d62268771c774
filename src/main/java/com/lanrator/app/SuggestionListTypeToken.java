/*
 * Gives Gson the type ArrayList<HashMap<String, Object>> so a suggestion reply parses into a list
 * of maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SuggestionListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
  final SuggestionListCallback owner;
  SuggestionListTypeToken(final SuggestionListCallback keyword) {
    owner = keyword;
  }
}
