package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Type token so Gson parses the key reply as a string-keyed map.
 */
class ApiKeyToken extends TypeToken<HashMap<String, Object>> {
    final ApiKeyCallback owner;

    ApiKeyToken(ApiKeyCallback owner) {
        this.owner = owner;
    }
}
