/*
 * Subclassing TypeToken captures ArrayList<HashMap<String, Object>> so Gson can parse the region
 * array reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RegionTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final RegionResponseHandler owner;

    RegionTypeToken(RegionResponseHandler owner) {
        this.owner = owner;
    }
}
