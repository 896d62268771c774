package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclass so that Gson keeps the ArrayList of HashMap element type at runtime.
 */
class ProfileNameTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final ProfileNameResponseCallback callback;

    ProfileNameTypeToken(ProfileNameResponseCallback profileNameResponseCallback) {
        this.callback = profileNameResponseCallback;
    }
}
