package com.lanrator.app;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the name typed in nameEditText as the user's Name when the keyboard's action key (Done or
 * Enter) is pressed in that single-line field; NameUpdateCallback handles the reply.
 * A request that cannot be built goes to the callback's failure path.
 */
class ProfileSettingWrapper implements TextView.OnEditorActionListener {
    final ProfileSettingActivity activity;

    ProfileSettingWrapper(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", activity.userToken);
        body.put("Name", activity.nameEditText.getText().toString());
        NameUpdateCallback callback = new NameUpdateCallback(this);
        try {
            Request request = new Request.Builder()
                .url(activity.restBaseUrl + activity.restTablePath)
                .addHeader("apikey", activity.apiKey)
                .addHeader("Authorization", "Bearer " + activity.accessToken)
                .addHeader("Content-Type", "application/json")
                .addHeader("Prefer", "resolution=merge-duplicates")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                .build();
            new OkHttpClient().newCall(request).enqueue(callback);
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, new IOException(e));
        }
        // false: the field's own handling (the keyboard closes on Done) goes on.
        return false;
    }
}
