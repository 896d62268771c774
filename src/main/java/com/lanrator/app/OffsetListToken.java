/*
 * Gson type token that decodes a paged comment response into a list of string-keyed maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class OffsetListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final CommentResponseListener outer;

    OffsetListToken(CommentResponseListener outer) {
        this.outer = outer;
    }
}
