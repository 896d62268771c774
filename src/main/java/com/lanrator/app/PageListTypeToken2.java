/*
 * Gson type token for a list of String-to-Object maps, which ListResponseHandler2 uses to parse
 * later pages of videos.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PageListTypeToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final ListResponseHandler2 handler;

    PageListTypeToken2(ListResponseHandler2 listResponseHandler2) {
        this.handler = listResponseHandler2;
    }
}
