/*
 * Gson type token for a list of String-to-Object maps, used by VideoListCallback to parse a
 * further page.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class VideoListPageTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {


    VideoListPageTypeToken(VideoListCallback parent) {
        this.parent = parent;
    }

    final VideoListCallback parent;
}
