package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> so Gson parses the first video array into a list of
 * maps.
 */
class VideoListTypeToken4 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final VideosLoadCallback outer;

    VideoListTypeToken4(VideosLoadCallback outer) {
        this.outer = outer;
    }
}
