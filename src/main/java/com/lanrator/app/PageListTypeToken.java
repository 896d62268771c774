package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps the generic list type at runtime for Gson's fromJson.
 */
class PageListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
  final ListResponseHandler owner;

  PageListTypeToken(ListResponseHandler owner) {
    super();
    this.owner = owner;
  }
}
