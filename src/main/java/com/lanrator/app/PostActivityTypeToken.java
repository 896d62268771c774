package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Carries the HashMap<String, Object> type for Gson parsing of JSON objects.
 */
class PostActivityTypeToken extends TypeToken<HashMap<String, Object>> {
    final PostActivity activity;
    PostActivityTypeToken(PostActivity activity) {
        this.activity = activity;
    }
}
