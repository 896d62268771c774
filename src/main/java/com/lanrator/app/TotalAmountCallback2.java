package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Shows the income total in balanceText and keeps the same number in amountValue.
 */
class TotalAmountCallback2 implements ApiCallback {

    final IncomeActivity activity;

    TotalAmountCallback2(IncomeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> headers) {
        // If total_amount is missing or not numeric, parsing throws before either step. The text
        // and amountValue then both keep their old values.
        try {
            // Try to parse the response JSON into a HashMap
            activity.extras = new Gson().fromJson(response, new TotalAmountToken(this).getType());

            // Format the balance text with the parsed total amount
            activity.formatCurrency(activity.balanceText, Double.parseDouble(activity.extras.get("total_amount").toString()));

            // Update the local amountValue with the parsed total amount
            activity.amountValue = Double.parseDouble(activity.extras.get("total_amount").toString());
        } catch (Exception e) {
            // Ignore any exceptions that might occur
        }
    }

    @Override
    public void onFailure2(String url, String msg) {
        // Handle failure case if needed
    }
}
