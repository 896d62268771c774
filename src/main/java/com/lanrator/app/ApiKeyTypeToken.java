package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gives Gson the HashMap<String, Object> target type for the api key response.
 */
class ApiKeyTypeToken extends TypeToken<HashMap<String, Object>> {
    final ApiKeyCallback2 owner;
    ApiKeyTypeToken(ApiKeyCallback2 owner) {
        this.owner = owner;
    }
}
