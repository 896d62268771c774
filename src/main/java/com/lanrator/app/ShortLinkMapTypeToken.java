package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing keeps the generic map type at runtime for Gson's fromJson.
 */
class ShortLinkMapTypeToken extends TypeToken<HashMap<String, Object>> {
  final ShortLinkResponseCallback owner;

  ShortLinkMapTypeToken(ShortLinkResponseCallback owner) {
    super();
    this.owner = owner;
  }
}
