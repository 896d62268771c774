package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same list-of-maps type as the first load, used when parsing further crew pages.
 */
class CrewPageTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final CrewsLoadCallback outer;

    CrewPageTypeToken(CrewsLoadCallback outer) {
        this.outer = outer;
    }
}
