package com.lanrator.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class TokenResponseCallback2 implements PairCallback {
    final PostActivity activity;
    TokenResponseCallback2(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * A body that isn't a JSON object throws out of this method.
     */
    @Override public void onPrimary(String jsonBody) {
        final JsonObject json = JsonParser.parseString(jsonBody).getAsJsonObject();
        // Without access_token, supabaseUrl holds an error text instead of a token.
        if (json.has("access_token")) { activity.supabaseUrl = json.get("access_token").getAsString();
            } else { activity.supabaseUrl = "error getting accessToken";
            }
    }
    @Override public void onSecondary(String codeVerifier) { activity.storageUrl = codeVerifier;
    }
}
