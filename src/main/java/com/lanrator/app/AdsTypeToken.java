/*
 * Gson type token for a String-to-Object HashMap, used by AdsCallback to parse ads responses;
 * owner is only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdsTypeToken extends TypeToken<HashMap<String, Object>> {
    final AdsCallback owner;

    AdsTypeToken(AdsCallback owner) {
        super();
        this.owner = owner;
    }
}
