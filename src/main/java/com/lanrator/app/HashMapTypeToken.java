/*
 * Gson type token for a String-to-Object HashMap, used by ResponseRunnable to parse the HTTP body.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {


    HashMapTypeToken(ResponseRunnable parent) {
        this.parent = parent;
    }

    final ResponseRunnable parent;
}
