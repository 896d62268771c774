/*
 * Gson type token for a list of String-to-Object maps, used by VideoListCallback to parse the
 * first load.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class VideoListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {


    VideoListTypeToken(VideoListCallback parent) {
        this.parent = parent;
    }

    final VideoListCallback parent;
}
