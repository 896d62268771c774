/*
 * Parses a purchase reply into dataMap. When its status is "success", it shows the appStore sheet,
 * then saves the next weekly-claim time and the added ticket count in dataPrefs.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;

class PurchaseResponseHandler implements ApiCallback {
    final HomeActivity activity;

    PurchaseResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        try {
            Type reType = new PurchaseTypeToken(this).getType();
            activity.dataMap = new Gson().fromJson(response, reType);
            // Only the exact status "success" continues. A missing "status" key throws a
            // NullPointerException, which the catch drops, so no preferences change.
            if (activity.dataMap.get("status").toString().equals("success")) {
                activity.appStore.show(activity.getSupportFragmentManager(), activity.appStore.getTag());
                activity.calendar = Calendar.getInstance();
                // next weekly claim: 168 hours from now
                activity.calendar.add(10, 168);
                // The deadline is stored as epoch milliseconds in a string. 168 hours add
                // 604,800,000 ms to the current time.
                activity.dataPrefs.edit().putString("weekly_amount", String.valueOf(activity.calendar.getTimeInMillis())).commit();
                // Gson reads a numeric "added_tickets" as a Double, so a value of 5 is stored as
                // "5.0".
                activity.dataPrefs.edit().putString("amount", activity.dataMap.get("added_tickets").toString()).commit();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
