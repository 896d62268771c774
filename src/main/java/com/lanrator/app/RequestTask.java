package com.lanrator.app;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one FCM data message (to a topic, or else to a device token) with the project's access
 * token; the response body or the error text goes to the callback.
 */
class RequestTask {
    private final String projectId;
    private final String accessToken;
    private final String topic;
    private final String deviceToken;
    private final HashMap<String, Object> data;
    private final ResultCallback callback;

    RequestTask(String projectId, String accessToken, String topic, String deviceToken, HashMap<String, Object> data, ResultCallback callback) {
        this.projectId = projectId;
        this.accessToken = accessToken;
        this.topic = topic;
        this.deviceToken = deviceToken;
        this.data = data;
        this.callback = callback;
    }

    void execute() {
        HashMap<String, Object> message = new HashMap<>();
        if (topic.equals("")) message.put("token", deviceToken);
        else message.put("topic", topic);
        message.put("data", data);
        HashMap<String, Object> body = new HashMap<>();
        body.put("message", message);
        Request request = new Request.Builder()
                .url("https://fcm.googleapis.com/v1/projects/" + projectId + "/messages:send")
                .addHeader("Authorization", "Bearer " + accessToken)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onSuccess(response.body().string());
            }
        });
    }
}
