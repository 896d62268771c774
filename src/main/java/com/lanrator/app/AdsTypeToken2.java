package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> so Gson parses the ad reply into a map.
 */
class AdsTypeToken2 extends TypeToken<HashMap<String, Object>> {
    final AdsCallback2 outer;

    AdsTypeToken2(AdsCallback2 outer) {
        this.outer = outer;
    }
}
