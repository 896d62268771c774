package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Shows the monthly total once the income request succeeds.
 */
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
        // Unsuccessful responses are dropped. A numeric total arrives from Gson as a Double, so 12
        // becomes "12.0" and parses back to 12.0.
        if (this.success) {
            this.callback.fragment.unusedMapC = (HashMap) new Gson().fromJson(this.body, new MonthlyTotalTypeToken(this).getType());
            if (this.callback.fragment.unusedMapC.containsKey("monthly_total")) {
                this.callback.fragment.setDollarCountText(this.callback.fragment.viewsText, Double.parseDouble(this.callback.fragment.unusedMapC.get("monthly_total").toString()));
            }
        }
    }
}
