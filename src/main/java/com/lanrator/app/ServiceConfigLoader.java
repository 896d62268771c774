package com.lanrator.app;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a service-account JSON and exchanges a signed JWT for an OAuth access token (FCM scope).
 * The token response body goes to onPrimary; an error text goes to onSecondary.
 */
class ServiceConfigLoader {

    static void load(InputStream input, final PairCallback callback) {
        try {
            JsonObject account = JsonParser.parseString(AppUtils.readStreamToString(input)).getAsJsonObject();
            String tokenUri = account.get("token_uri").getAsString();
            long now = System.currentTimeMillis() / 1000;
            String header = encode("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes("UTF-8"));
            String claims = encode(("{\"iss\":\"" + account.get("client_email").getAsString() + "\",\"scope\":\"https://www.googleapis.com/auth/firebase.messaging\",\"aud\":\"" + tokenUri + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}").getBytes("UTF-8"));
            String key = account.get("private_key").getAsString().replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
            signer.update((header + "." + claims).getBytes("UTF-8"));
            String jwt = header + "." + claims + "." + encode(signer.sign());
            Request request = new Request.Builder().url(tokenUri).post(new FormBody.Builder()
                    .add("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer").add("assertion", jwt).build()).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onSecondary(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    callback.onPrimary(response.body().string());
                }
            });
        } catch (Exception e) {
            callback.onSecondary(e.getMessage());
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
