/*
 * Gives Gson the full generic type, a list of maps from string to object, which erasure would
 * otherwise hide at runtime.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class CommentSettingsTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final CommentSettingsHandler owner;
    CommentSettingsTypeToken(CommentSettingsHandler owner) {
        this.owner = owner;
    }
}
