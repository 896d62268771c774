package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the account-creation response. It stores the returned identity and tokens, then either
 * posts a profile row or refreshes the token, depending on the activity's isLoading flag.
 */
class AccountCreateCallback implements ApiCallback {
    final AccountCreateActivity activity;

    AccountCreateCallback(AccountCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String endpoint, String responseBody, HashMap<String, Object> responseData) {
        try {
            // The type token keeps the generic Map type, so nested JSON objects come back as maps.
            // Gson turns JSON numbers in Object slots into Double, so a numeric id would read as
            // text like "12.0".
            Type type = new MapTypeToken2(this).getType();

            Map<String, Object> results = new Gson().fromJson(responseBody, type);

            // Both "user" and "access_token" must be present. Otherwise the raw response body is
            // shown as a toast and the progress dialog is closed.
            if (results.containsKey("user") && results.containsKey("access_token")) {
                Map<String, Object> user = (Map<String, Object>) results.get("user");

                // Each value is committed synchronously before the next. "token" holds the user
                // id, not the access token. A missing "refresh_token" throws and ends in the catch
                // below.
                this.activity.userTokenPrefs.edit().putString("token", user.get("id").toString()).commit();
                this.activity.userTokenPrefs.edit().putString("access_token", results.get("access_token").toString()).commit();
                this.activity.userTokenPrefs.edit().putString("email", this.activity.userIdInput.getText().toString()).commit();
                this.activity.userTokenPrefs.edit().putString("refresh_token", results.get("refresh_token").toString()).commit();
                this.activity.registerAppSignature(user.get("id").toString(), this.activity.signaturePrefs.getString("key",""));
                activity.userRecordId = user.get("id").toString();
                activity.accessToken = results.get("access_token").toString();

                // When not loading, the headers and params are rebuilt from scratch and a POST
                // goes to baseUrl plus tableName. When loading, only the token is updated.
                if (!activity.isLoading) {
                    activity.payload = new HashMap<>();
                    activity.payload.put("apikey", activity.apiKey);
                    activity.payload.put("Authorization", "Bearer " + activity.accessToken);
                    activity.payload.put("Content-Type", "application/json");
                    activity.payload.put("Prefer", "return=representation");
                    activity.headerMap.put("Email", activity.userIdInput.getText().toString());
                    activity.headerMap.put("id", activity.userRecordId);
                    activity.headerMap.put("Token", activity.countryCode);
                    activity.headerMap.put("Password", "com.google");
                    activity.accountRequest.setHeaders(activity.payload);
                    activity.accountRequest.setBody(activity.headerMap, 1);
                    activity.accountRequest.send("POST", activity.baseUrl + activity.tableName, "Post", activity.mapCallback);
                } else {
                    activity.updateToken(activity.countryCode);
                }

            } else {

                AppUtils.showToast(activity.getApplicationContext(), responseBody);

                activity.dialog.dismiss();
            }

        } catch (Exception e) {
            // A parse or cast failure is shown as a toast and the dialog is dismissed, so the
            // screen is not left blocked.
            AppUtils.showToast(activity.getApplicationContext(), e.toString());
            activity.dialog.dismiss();
        }
    }

    /**
     * A failed request closes the dialog.
     */
    @Override
    public void onFailure2(String endpoint, String errorMessage) {
        activity.dialog.dismiss();
    }
}
