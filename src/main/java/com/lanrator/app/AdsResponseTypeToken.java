/*
 * Gson type token for a String-to-Object HashMap, used by AdsStatusCallback to parse an ad reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdsResponseTypeToken extends TypeToken<HashMap<String, Object>> {


    AdsResponseTypeToken(AdsStatusCallback parent) {
        this.parent = parent;
    }

    final AdsStatusCallback parent;
}
