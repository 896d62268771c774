/*
 * Gson type token for a list of string-keyed maps, used to parse the campaign list; its owner
 * field only stores the callback.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class AdListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final AdListCallback owner;

    AdListToken(AdListCallback owner) {
        this.owner = owner;
    }
}
