/*
 * Subclassing TypeToken captures ArrayList<HashMap<String, Object>> at runtime, so Gson can parse
 * a JSON array of objects.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LevelTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final LevelResponseHandler owner;

    LevelTypeToken(LevelResponseHandler owner) {
        this.owner = owner;
    }
}
