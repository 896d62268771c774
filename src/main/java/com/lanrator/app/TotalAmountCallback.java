/*
 * Shows the total earnings in IncomeActivity. It parses the response as a JSON object into the
 * activity's cache map and writes its total_mmk value to earningsText.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;

class TotalAmountCallback implements ApiCallback {
    final IncomeActivity activity;

    TotalAmountCallback(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String key, String message) {
    }

    @Override
    public void onSuccess(String result, String response, HashMap<String, Object> data) {
        try {
            this.activity.cache = (HashMap) new Gson().fromJson(response, new TotalTypeToken(this).getType());
            // Gson reads JSON numbers as Double, so toString then parseDouble accepts numbers or
            // numeric strings; for example 1234567.0 formats as "= 1,234,567 MMK". A missing key
            // or bad JSON is swallowed and leaves the text unchanged.
            this.activity.earningsText.setText("= "
                    .concat(new DecimalFormat("#,###,###").format(Double.parseDouble(this.activity.cache.get("total_mmk").toString())).concat(" MMK")));
        } catch (Exception e) {
        }
    }
}
