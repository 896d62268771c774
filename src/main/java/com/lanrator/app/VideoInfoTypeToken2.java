package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> so Gson keeps the generic type at runtime when parsing the
 * access reply.
 */
class VideoInfoTypeToken2 extends TypeToken<HashMap<String, Object>> {
    final VideoResponseRunnable outer;

    VideoInfoTypeToken2(VideoResponseRunnable outer) {
        this.outer = outer;
    }
}
