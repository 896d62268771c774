/*
 * Gives Gson the generic type HashMap<String, Object> so an ad-status reply parses into a map.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdStatusTypeToken extends TypeToken<HashMap<String, Object>> {
  final AdStatusCallback owner;
  AdStatusTypeToken(final AdStatusCallback keyword) {
    owner = keyword;
  }
}
