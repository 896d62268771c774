/*
 * Gson type token for a string-keyed map of objects, built with the AccountCreateCallback that
 * holds it.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken2 extends TypeToken<Map<String, Object>> {
    final AccountCreateCallback owner;

    MapTypeToken2(AccountCreateCallback accountCreateCallback) {
        this.owner = accountCreateCallback;
    }
}
