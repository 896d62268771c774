/*
 * Gson type token for a String-to-Object HashMap, used by WatchedDataCallback; owner is only
 * stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class WatchedDataTypeToken extends TypeToken<HashMap<String, Object>> {
    final WatchedDataCallback owner;

    WatchedDataTypeToken(WatchedDataCallback owner) {
        super();
        this.owner = owner;
    }
}
