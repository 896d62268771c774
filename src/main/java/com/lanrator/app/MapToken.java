/*
 * Gson type token for a string-keyed map; owner only stores the holder.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapToken extends TypeToken<HashMap<String, Object>> {
    final MapOwner owner;

    MapToken(MapOwner owner) {
        this.owner = owner;
    }
}
