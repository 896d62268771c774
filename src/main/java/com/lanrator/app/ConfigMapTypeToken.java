package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing keeps the generic type at runtime, so Gson builds a HashMap<String, Object>.
 */
class ConfigMapTypeToken extends TypeToken<HashMap<String, Object>> {
  final com.lanrator.app.XCardSheet owner;

  ConfigMapTypeToken(com.lanrator.app.XCardSheet owner) {
    super();
    this.owner = owner;
  }
}
