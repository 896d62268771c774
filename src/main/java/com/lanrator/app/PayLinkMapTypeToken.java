package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing keeps the generic map type at runtime for Gson's fromJson.
 */
class PayLinkMapTypeToken extends TypeToken<HashMap<String, Object>> {
  final PayLinkResponseCallback owner;

  PayLinkMapTypeToken(PayLinkResponseCallback owner) {
    super();
    this.owner = owner;
  }
}
