/*
 * Gives Gson the full generic type HashMap<String, Object> for parsing region responses into maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class RegionTypeToken2 extends TypeToken<HashMap<String, Object>> {
    final RegionResponseCallback callback;

    RegionTypeToken2(RegionResponseCallback regionResponseCallback) {
        this.callback = regionResponseCallback;
    }
}
