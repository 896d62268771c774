/*
 * Runs on the main thread with an HTTP result. A successful body is parsed as a JSON object, and
 * its monthly_total value is shown through setDollarCountText. Unsuccessful responses and
 * malformed JSON change nothing.
 */
package com.lanrator.app;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

class MonthlyTotalRunnable implements Runnable {
    final HttpCallback callback;
    private final boolean success;
    private final String body;

    MonthlyTotalRunnable(HttpCallback httpCallback, boolean z, String str) {
        this.callback = httpCallback;
        this.success = z;
        this.body = str;
    }

    @Override
    public void run() {
        if (this.success) {
            HashMap map;
            try {
                map = (HashMap) new Gson().fromJson(this.body, new MonthlyTotalTypeToken(this).getType());
            } catch (JsonParseException e) {
                return;
            }
            // The parsed map is stored even when it is null or lacks monthly_total. The text is
            // updated only when that value is present.
            this.callback.fragment.unusedMapC = map;
            if (map != null && map.get("monthly_total") != null) {
                // The value goes through toString, so a parsed number 12.5 becomes "12.5" and
                // parses. Non-numeric text throws NumberFormatException.
                this.callback.fragment.setDollarCountText(this.callback.fragment.viewsText, Double.parseDouble(this.callback.fragment.unusedMapC.get("monthly_total").toString()));
            }
        }
    }
}
