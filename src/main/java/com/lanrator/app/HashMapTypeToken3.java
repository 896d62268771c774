/*
 * Gives Gson the generic HashMap<String, Object> type so that JSON objects parse into string-keyed
 * maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken3 extends TypeToken<HashMap<String, Object>> {
    final SendCodeCallback callback;

    HashMapTypeToken3(SendCodeCallback owner) {
        callback = owner;
    }
}
