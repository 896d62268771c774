package com.lanrator.app;

import android.view.View;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the name typed in nameEditText as the user's Name; NameUpdateCallback handles the reply.
 * A request that cannot be built goes to the callback's failure path.
 */
class ProfileSettingWrapper implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ProfileSettingWrapper(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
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
    }
}
