/*
 * Subclassing TypeToken keeps the generic list-of-maps type at runtime so Gson can parse summary
 * arrays.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class IncomeSummaryTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final IncomeSummaryCallback parent;

    IncomeSummaryTypeToken(IncomeSummaryCallback callback) {
        this.parent = callback;
    }
}
