/*
 * Gson type token for a JSON array of objects, each of them read as HashMap<String, Object>.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class XcardResponseType extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final XcardCallback owner;

    XcardResponseType(XcardCallback callback) {
        owner = callback;
    }
}
