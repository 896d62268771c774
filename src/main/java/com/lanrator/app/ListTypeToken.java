/*
 * Gson type token for a list of string-keyed maps, which HashtagsLoadCallback uses to parse the
 * hashtag response. The owner is only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final HashtagsLoadCallback owner;

    ListTypeToken(HashtagsLoadCallback hashtagsLoadCallback) {
        this.owner = hashtagsLoadCallback;
    }
}
