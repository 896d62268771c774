/*
 * Captures HashMap<String, Object> as a generic type so Gson can build a map from the access
 * reply's JSON object.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AccessResponseType extends TypeToken<HashMap<String, Object>> {
    final AccessResponseHandler parent;

    AccessResponseType(AccessResponseHandler parent) {
        this.parent = parent;
    }
}
