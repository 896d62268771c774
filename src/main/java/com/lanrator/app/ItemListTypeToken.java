package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps the generic list type at runtime for Gson's fromJson.
 */
class ItemListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
  final ListResponseHandler owner;

  ItemListTypeToken(ListResponseHandler owner) {
    super();
    this.owner = owner;
  }
}
