/*
 * Gson type token for a String-to-Object HashMap, used by VideoInfoCallback; owner is only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class VideoInfoTypeToken extends TypeToken<HashMap<String, Object>> {
    final VideoInfoCallback owner;

    VideoInfoTypeToken(VideoInfoCallback owner) {
        super();
        this.owner = owner;
    }
}
