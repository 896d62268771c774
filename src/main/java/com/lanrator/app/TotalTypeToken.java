/*
 * Gson type token for parsing the total response as a HashMap<String, Object>.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class TotalTypeToken extends TypeToken<HashMap<String, Object>> {
    final TotalAmountCallback parent;

    TotalTypeToken(TotalAmountCallback callback) {
        this.parent = callback;
    }
}
