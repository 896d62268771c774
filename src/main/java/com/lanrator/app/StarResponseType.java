/*
 * Gson type token for a JSON array of objects, each of them read as HashMap<String, Object>.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StarResponseType extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final StarCallback owner;

    StarResponseType(StarCallback callback) {
        owner = callback;
    }
}
