package com.lanrator.app;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads hashtag results into the list on the activity.
 */
class HashtagsLoadCallback implements ApiCallback {
    final HashtagsActivity activity;

    /**
     * Failures are shown in a toast and the list stays as it was.
     */
    @Override // com.lanrator.app.ApiCallback
    public void onFailure2(String tag, String message) {
        Toast.makeText(this.activity, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    HashtagsLoadCallback(HashtagsActivity hashtagsActivity) {
        this.activity = hashtagsActivity;
    }

    /**
     * If parsing throws, history and the list keep their previous contents and the error is
     * shown in a toast.
     */
    @Override // com.lanrator.app.ApiCallback
    public void onSuccess(String tag, String response, HashMap<String, Object> map) {
        try {
            this.activity.liste = (ArrayList) new Gson().fromJson(response, new ListTypeToken(this).getType());
            this.activity.listview1.setAdapter(new HashtagAdapter(this.activity, this.activity.liste));
            ((BaseAdapter) this.activity.listview1.getAdapter()).notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this.activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
