/*
 * Gson type token that decodes the notification lookup response into a list of string-keyed maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class NotifyListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final CommentNotifyListener outer;

    NotifyListToken(CommentNotifyListener outer) {
        this.outer = outer;
    }
}
