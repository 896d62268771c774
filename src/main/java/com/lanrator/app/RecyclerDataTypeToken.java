/*
 * Gson type token for an ArrayList of String-to-Object maps, used by RecyclerSetupCallback; owner
 * is only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RecyclerDataTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final RecyclerSetupCallback owner;

    RecyclerDataTypeToken(RecyclerSetupCallback owner) {
        super();
        this.owner = owner;
    }
}
