/*
 * Turns an ApiRequest into an OkHttp call and runs it asynchronously. send copies the headers,
 * then encodes the body by the request's mode: form fields or a query string for mode 0, JSON
 * otherwise. Every call goes through the singleton and shares one lazily built client, and
 * HttpResponseCallback hands the result to the ApiCallback on the UI thread. Errors while building
 * the request go straight to the callback.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClientHolder {

    /**
     * Created by the first getInstance call; the synchronized accessor stops two concurrent first
     * calls from each making a holder.
     */
    private static HttpClientHolder instance;
    protected OkHttpClient client;

    public static synchronized HttpClientHolder getInstance() {
        if (instance == null) {
            instance = new HttpClientHolder();
        }
        return instance;
    }

    /**
     * Builds the client once and reuses it, so the 15 s connect and 25 s read and write timeouts
     * apply to every request.
     */
    private OkHttpClient buildClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(25000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(25000L, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        return client;
    }

    public void send(final ApiRequest request ,final String method ,final String url ,final String tag ,final ApiCallback callback) {
        final Request.Builder requestBuilder = new Request.Builder();
        final Headers.Builder headersBuilder = new Headers.Builder();
        try {
            // Header values pass through String.valueOf, so a null value becomes the text "null".
            if (request.getHeaders().size() > 0) {
                for (Map.Entry<String, Object> entry : request.getHeaders().entrySet()) {
                    headersBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            RequestBody requestBody = null;
            if (request.getMode() == 0) {
                // Mode 0 with a method other than GET sends the parameters as a URL-encoded form;
                // an empty map still yields an empty form body.
                if (!method.equals("GET")) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    if (request.getBody().size() > 0) {
                        for (Map.Entry<String, Object> entry : request.getBody().entrySet()) {
                            formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    requestBody = formBuilder.build();
                    requestBuilder.url(url).headers(headersBuilder.build()).method(method, requestBody);
                } else {
                    HttpUrl.Builder httpBuilder;
                    try {
                        // HttpUrl.parse returns null for a malformed URL, so the NPE is rethrown
                        // with the URL in its message, and the outer catch then reports it.
                        httpBuilder = HttpUrl.parse(url).newBuilder();
                    } catch (NullPointerException exception) {
                        throw new NullPointerException("unexpected url: " + url);
                    }
                    if (request.getBody().size() > 0) {
                        for (Map.Entry<String, Object> entry : request.getBody().entrySet()) {
                            httpBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    requestBuilder.url(httpBuilder.build()).headers(headersBuilder.build()).get();
                }
            } else {
                // In JSON mode the map is serialized even for GET, and for GET the body is not
                // attached.
                requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request.getBody()));
                if (!method.equals("GET")) {
                    requestBuilder.url(url).headers(headersBuilder.build()).method(method, requestBody);
                } else {
                    requestBuilder.url(url).headers(headersBuilder.build()).get();
                }
            }
            final Request okRequest = requestBuilder.build();
            final OkHttpClient client = buildClient();
            client.newCall(okRequest).enqueue(new HttpResponseCallback(this, request, callback, tag));
        } catch (Exception exception) {
            // Failures here reach the callback synchronously on the calling thread, not through
            // runOnUiThread.
            callback.onFailure2(tag, exception.getMessage());
        }
    }
}
