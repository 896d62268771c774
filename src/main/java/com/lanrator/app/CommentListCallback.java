/*
 * Parses a JSON list of maps into followItems and sets commentEnabled and commentPosting from the
 * first item's "comment" value, then refreshes recyclerView. A response that is exactly "[]" sets
 * both flags to true without touching followItems or the adapter. Failures are shown to the user
 * as a toast.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class CommentListCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    CommentListCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            // Only the exact text "[]" counts as empty; a parsed empty list with other spacing
            // throws on get(0) and leaves both flags unchanged.
            if (!response.equals("[]")) {
                activity.followItems = (new Gson()).fromJson(response, new CommentListTypeToken(this).getType());
                // Only the string "true" enables; any other value, such as "false" or "1",
                // disables.
                if (activity.followItems.get(0).get("comment").toString().equals("true")) {
                    activity.commentEnabled = true;
                } else {
                    activity.commentEnabled = false;
                }
                // This repeats the test above, so commentPosting always ends equal to
                // commentEnabled.
                if (activity.followItems.get(0).get("comment").toString().equals("true")) {
                    activity.commentPosting = true;
                } else {
                    activity.commentPosting = false;
                }
                activity.recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                activity.commentEnabled = true;
                activity.commentPosting = true;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
        AppUtils.showToast(activity.getApplicationContext(), message);
    }
}
