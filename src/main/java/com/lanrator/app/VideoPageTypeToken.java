package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same list-of-maps type, used when parsing later video pages.
 */
class VideoPageTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final VideosLoadCallback outer;

    VideoPageTypeToken(VideosLoadCallback outer) {
        this.outer = outer;
    }
}
