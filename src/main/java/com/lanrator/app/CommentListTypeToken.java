/*
 * Gson type token for an ArrayList of String-to-Object maps, used by CommentListCallback; owner is
 * only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class CommentListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final CommentListCallback owner;

    CommentListTypeToken(CommentListCallback owner) {
        super();
        this.owner = owner;
    }
}
