/*
 * Subclassing TypeToken keeps the generic list-of-maps type at runtime so Gson can parse income
 * record arrays.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class IncomeRecordsTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final IncomeRecordsCallback parent;

    IncomeRecordsTypeToken(IncomeRecordsCallback callback) {
        this.parent = callback;
    }
}
