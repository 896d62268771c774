/*
 * Reads a post's comment and download settings from an API reply and mirrors them into
 * PostActivity's flags and On/Off labels. Gson parses the reply into a list of maps, and only the
 * first entry is consulted. A key that is absent leaves its flag and label unchanged. Any parse or
 * lookup failure, such as an empty list, is logged rather than thrown.
 */
package com.lanrator.app;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class CommentSettingsHandler implements ApiCallback {
    final PostActivity activity;

    CommentSettingsHandler(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String result, HashMap<String, Object> raw) {
        try {
            // Only replies tagged "get" are handled; other tags are ignored.
            if (tag.equals("get")) {
                activity.itemList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(result, new CommentSettingsTypeToken(this).getType());

                if (activity.itemList.get(0).containsKey("comment")) {
                    // The value is compared by its string form, so both a JSON boolean true and
                    // the string "true" turn the setting on. Anything else turns it off.
                    if (activity.itemList.get(0).get("comment").toString().equals("true")) {
                        activity.isCommentsEnabled = true;
                        activity.adsActionButton.setText("On");
                    } else {
                        activity.isCommentsEnabled = false;
                        activity.adsActionButton.setText("Off");
                    }
                }

                if (activity.itemList.get(0).containsKey("download")) {
                    if (activity.itemList.get(0).get("download").toString().equals("true")) {
                        activity.isDownloadEnabled = true;
                        activity.plusActionText.setText("On");
                    } else {
                        activity.isDownloadEnabled = false;
                        activity.plusActionText.setText("Off");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("CommentSettingsHandler", "Failed to read comment settings", e);
        }
    }

    @Override
    public void onFailure2(String tag, String message) {

    }
}
