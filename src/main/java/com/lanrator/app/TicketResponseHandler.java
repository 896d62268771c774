/*
 * Keeps AdsRewardTickActivity's ticket count in step with server replies. The "get" action parses
 * a list and reads "tickets" from its first entry. Any other action treats the body as the new
 * total and picks one of two toasts depending on whether the total rose by exactly one. An empty
 * JSON array sets the total to 0 without updating textTicket, and errors are ignored.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class TicketResponseHandler implements ApiCallback {
    final AdsRewardTickActivity activity;

    TicketResponseHandler(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String action, String responseBody, HashMap<String, Object> rawBody) {
        try {
            if (responseBody.equals("[]")) {
                activity.ticketsTotal = 0.0;
                return;
            }
            if (action.equals("get")) {
                Gson gson = new Gson();
                activity.adList = gson.fromJson(responseBody, new VideoListTypeToken2(this).getType());
                activity.ticketsTotal = Double.parseDouble(activity.adList.get(0).get("tickets").toString());
                activity.formatCount(activity.textTicket, activity.ticketsTotal);
            } else {
                activity.lastValue = Double.parseDouble(responseBody);
                // Compared before ticketsTotal is updated: with a total of 4.0, a reply of "5"
                // calls showTicketToast and a reply of "7" calls showTicketsToast.
                if (activity.lastValue == activity.ticketsTotal + 1.0) {
                    activity.showTicketToast();
                } else {
                    activity.showTicketsToast();
                }
                activity.ticketsTotal = Double.parseDouble(responseBody);
                activity.formatCount(activity.textTicket, activity.ticketsTotal);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String s, String s1) {
    }
}
