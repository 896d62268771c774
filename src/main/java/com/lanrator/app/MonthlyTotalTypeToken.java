/*
 * Gson type token for a String-to-Object map, which MonthlyTotalRunnable uses to parse the monthly
 * total response.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MonthlyTotalTypeToken extends TypeToken<HashMap<String, Object>> {
    final MonthlyTotalRunnable runnable;

    MonthlyTotalTypeToken(MonthlyTotalRunnable monthlyTotalRunnable) {
        this.runnable = monthlyTotalRunnable;
    }
}
