/*
 * Parses a JSON array reply and passes the first entry's ticket count to HomeActivity.formatCount,
 * which writes it into countText. On any parse failure, the display is left as it was.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

class TicketsResponseHandler implements ApiCallback {
    final HomeActivity activity;

    TicketsResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        try {
            Type reType = new TicketsTypeToken(this).getType();
            activity.listB = new Gson().fromJson(response, reType);
            // The value goes through toString and parseDouble, so both a JSON number like 250 (a
            // Double in Gson) and a string "250" give 250.0.
            activity.formatCount(activity.countText, Double.parseDouble(activity.listB.get((int) 0).get("tickets").toString()));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
