/*
 * Bridges OkHttp's background callback to the app's UI thread: each outcome is wrapped in a
 * runnable and posted through the request's activity.
 */
package com.lanrator.app;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResponseCallback implements Callback {
    final HttpClientHolder client;
    private final ApiRequest request;
    private final ApiCallback callback;
    private final String tag;
    HttpResponseCallback(
        HttpClientHolder client, 
        ApiRequest request, 
        ApiCallback callback, 
        String tag) {
            this.client = client;
            this.request = request;
            this.callback = callback;
            this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        this.request.getActivity().runOnUiThread(new FailureRunnable2(this, callback, tag, exception));
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        // The body is read here on the OkHttp thread because it can be consumed only once; a
        // non-2xx response still reaches onSuccess.
        final String json = response.body().string().trim();
        this.request.getActivity().runOnUiThread(new SuccessRunnable(this, response, callback, tag, json));
    }
}
