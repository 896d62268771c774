/*
 * Reads the user's level from a JSON array reply into activity.level and stores it in premiumPrefs
 * under "level". An empty array falls back to "1".
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

class LevelResponseHandler implements ApiCallback {
    final HomeActivity activity;

    LevelResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        try {
            // Only the exact text "[]" takes the default path. Whitespace such as "[ ]" goes to
            // Gson, and then get(0) throws and the exception is ignored.
            if (response.equals("[]")) {
                activity.level = "1";
                activity.premiumPrefs.edit().putString("level", activity.level).commit();
            } else {
                Type reType = new LevelTypeToken(this).getType();
                // The parsed list is kept on the activity in listE, replacing any earlier value.
                activity.listE = new Gson().fromJson(response, reType);
                // Gson reads JSON numbers into Object fields as Double, so a numeric level 3
                // becomes "3.0", while a string "3" stays "3".
                activity.level = activity.listE.get((int) 0).get("level").toString();
                activity.premiumPrefs.edit().putString("level", activity.listE.get((int) 0).get("level").toString()).commit();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
