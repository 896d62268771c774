/*
 * Gives Gson the type HashMap<String, Object> so a video access reply parses into a map.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class VideoMapTypeToken extends TypeToken<HashMap<String, Object>> {
  final VideoResponseRunnable2 owner;
  VideoMapTypeToken(final VideoResponseRunnable2 keyword) {
    owner = keyword;
  }
}
