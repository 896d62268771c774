/*
 * Gson type token for a String-to-Object HashMap, used by SeenVideosCallback to parse its reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SeenVideosTypeToken extends TypeToken<HashMap<String, Object>> {


    SeenVideosTypeToken(SeenVideosCallback parent) {
        this.parent = parent;
    }

    final SeenVideosCallback parent;
}
