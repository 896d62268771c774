/*
 * Gson type token for a list of String-to-Object maps, which ProfileResponseHandler uses to parse
 * the profile rows.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ProfileListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final ProfileResponseHandler handler;

    ProfileListTypeToken(ProfileResponseHandler profileResponseHandler) {
        this.handler = profileResponseHandler;
    }
}
