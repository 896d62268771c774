package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads transaction history pages. The first page builds the list and later pages append to it.
 */
class TransactionPageCallback implements ApiCallback {

    final IncomeActivity activity;

    TransactionPageCallback(IncomeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> headers) {

        // The spinner is hidden before any branch, so it also clears when a later page comes back
        // empty.
        activity.progressBar.setVisibility(View.GONE);

        // Check if this is the initial page
        if (activity.loadedItems.size() == 0) {

            // Handle case when the page is empty
            if (response.equals("[]")) {
                // Only the exact text "[]" counts as an empty first page. Other empty forms are
                // parsed instead.
                activity.historyList.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.historyList.setVisibility(View.VISIBLE);

                // Parse the loaded items from the JSON response
                activity.loadedItems = new Gson().fromJson(response, new TransactionPageToken(this).getType());

                // Set up the list with the fetched data
                activity.historyList.setAdapter(new XcardAdapter(activity, activity.loadedItems));
                activity.historyList.setLayoutManager(new LinearLayoutManager(activity));
            }
        } else {
            // Handle case when loading additional pages
            activity.historyItems = new Gson().fromJson(response, new TransactionMoreToken(this).getType());

            // If new items are found, append them to the loaded items and refresh the list adapter
            if (!activity.historyItems.isEmpty()) {
                // Clearing the flag lets XcardAdapter request the next page when the new last row
                // binds. An empty page leaves it set, so paging stops there.
                activity.isPremium = false;
                activity.loadedItems.addAll(activity.historyItems);
                activity.historyList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure2(String url, String msg) {
        // Handle the failure case if needed
    }
}
