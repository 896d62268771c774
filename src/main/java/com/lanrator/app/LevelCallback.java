package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Stores the user's level in appSignature. It defaults to "1" when the lookup returns no rows.
 */
class LevelCallback implements ApiCallback {

    final MainActivity activity;

    LevelCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // If parsing fails or the first row lacks level, appSignature keeps its previous value.
        try {
            // Check if the response contains no data ("[]")
            if (response.equals("[]")) {
                activity.appSignature = "1";
            } else {
                // Parse the response into a list of levels or items
                activity.userList = new Gson().fromJson(response, new LevelToken(this).getType());

                // Set the level based on the 'level' field from the first item in the list
                activity.appSignature = activity.userList.get(0).get("level").toString();
            }
        } catch (Exception e) {
            // Silently catch any exceptions without handling them
        }
    }

    @Override
    public void onFailure2(String tag, String msg) {
        // Handle failure case if needed
    }
}
