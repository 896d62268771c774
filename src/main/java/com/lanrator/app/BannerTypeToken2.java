package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing TypeToken keeps HashMap<String, Object> available to Gson at runtime.
 */
class BannerTypeToken2 extends TypeToken<HashMap<String, Object>> {
    final BannerLoadCallback owner;
    BannerTypeToken2(BannerLoadCallback owner) {
        this.owner = owner;
    }
}
