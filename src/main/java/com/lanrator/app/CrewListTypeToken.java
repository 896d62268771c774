package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> so Gson parses the first crew array into a list of
 * maps.
 */
class CrewListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final CrewsLoadCallback outer;

    CrewListTypeToken(CrewsLoadCallback outer) {
        this.outer = outer;
    }
}
