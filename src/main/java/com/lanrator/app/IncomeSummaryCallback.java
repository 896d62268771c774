/*
 * Handles a list response for IncomeActivity that fills videoList. On success it hides the spinner
 * and either shows the empty layout for a literal "[]" body or parses the JSON array into
 * xCardItems and binds it with a TransactionAdapter. Failures are ignored.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.HashMap;

class IncomeSummaryCallback implements ApiCallback {
    final IncomeActivity activity;

    IncomeSummaryCallback(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String errorType, String errorMessage) {
    }

    @Override
    public void onSuccess(String result, String response, HashMap<String, Object> data) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Exceptions show the empty state.
        try {
            if (response.equals("[]")) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.xCardItems = new Gson().fromJson(response, new IncomeSummaryTypeToken(this).getType());

            // videoList visibility is not changed here, so it stays as the caller left it.
            this.activity.videoList.setAdapter(new TransactionAdapter(this.activity, this.activity.xCardItems));
            this.activity.videoList.setLayoutManager(new LinearLayoutManager(this.activity));
        } catch (Exception e) {
            // Unlike IncomeRecordsCallback, the list is not hidden on error, only the empty layout
            // is shown.
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
