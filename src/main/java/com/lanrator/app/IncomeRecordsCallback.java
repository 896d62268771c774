/*
 * Handles the income records response for IncomeActivity. On success it hides the spinner. A
 * literal "[]" body shows the empty layout. Any other body is parsed by Gson as a JSON array of
 * string-keyed maps, stored in the activity's cardItems and bound to cardList through an
 * EarningsAdapter. Failures are ignored, so the spinner stays as it was.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

class IncomeRecordsCallback implements ApiCallback {
    final IncomeActivity activity;

    IncomeRecordsCallback(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String errorType, String errorMessage) {
    }

    @Override
    public void onSuccess(String result, String response, HashMap<String, Object> data) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Any exception, including a null response or bad JSON, hides the list and shows the
        // empty state. The spinner stays hidden.
        try {
            // Only the exact text "[]" counts as empty; a body such as "[ ]" goes on to parsing
            // and binds an empty adapter while the empty layout stays hidden.
            if (response.equals("[]")) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.emptyLayout.setVisibility(View.GONE);
            // The TypeToken subclass carries the generic list-of-maps type, so Gson builds
            // HashMaps for the elements instead of guessing a type.
            this.activity.cardItems = new Gson().fromJson(response, new IncomeRecordsTypeToken(this).getType());

            this.activity.cardList.setVisibility(View.VISIBLE);
            this.activity.cardList.setAdapter(new EarningsAdapter(this.activity, this.activity.cardItems));
            this.activity.cardList.setLayoutManager(new LinearLayoutManager(this.activity));
        } catch (Exception e) {
            this.activity.cardList.setVisibility(View.GONE);
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
