package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> so Gson can parse the status reply's JSON object into a map.
 */
class StatusResponseType extends TypeToken<HashMap<String, Object>> {
    final StatusResponseHandler parent;

    StatusResponseType(StatusResponseHandler parent) {
        this.parent = parent;
    }
}
