/*
 * Gives Gson the generic type of a map from string to object, so the reply parses into that shape.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class UploadResponseTypeToken extends TypeToken<HashMap<String, Object>> {
    final UploadResponseHandler owner;

    UploadResponseTypeToken(UploadResponseHandler owner) {
        this.owner = owner;
    }
}
