/*
 * Gson type token for a list of string-keyed maps, which VideoListCallback2 uses to parse the
 * first page of videos.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class VideoListTypeToken3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
        final VideoListCallback2 parent;

        VideoListTypeToken3(VideoListCallback2 parent) {
            this.parent = parent;
        }
    }
