/*
 * Subclassing TypeToken captures HashMap<String, Object> so Gson can parse the version object
 * reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class VersionTypeToken extends TypeToken<HashMap<String, Object>> {
    final VersionResponseHandler owner;

    VersionTypeToken(VersionResponseHandler owner) {
        this.owner = owner;
    }
}
