package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> so Gson can parse the reward reply's JSON object into a map.
 */
class RewardResponseType extends TypeToken<HashMap<String, Object>> {
    final RewardResponseHandler parent;

    RewardResponseType(RewardResponseHandler parent) {
        this.parent = parent;
    }
}
