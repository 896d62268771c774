/*
 * Handles the campaign list reply by parsing the JSON array into maps and storing it on the
 * dashboard activity. It then shows or hides the empty view and attaches a new adapter with a
 * vertical linear layout. A failure, or any exception while parsing, leaves the screen unchanged.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class AdListCallback implements ApiCallback {
    final AdvertisingDashboardActivity activity;

    AdListCallback(AdvertisingDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String requestId, String error) {
    }

    @Override
    public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
        try {
            this.activity.campaignItems = (ArrayList) new Gson().fromJson(response, new AdListToken(this).getType());
            // The empty view is VISIBLE (0) when there are no campaigns and GONE (8) otherwise.
            if (this.activity.campaignItems.isEmpty()) {
                this.activity.emptyLayout.setVisibility(0);
            } else {
                this.activity.emptyLayout.setVisibility(8);
            }
            this.activity.adsRecyclerView.setAdapter(new AdAdapter(this.activity, this.activity.campaignItems));
            this.activity.adsRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        } catch (Exception e) {
        }
    }
}
