/*
 * Gson type token for the banner reply map; owner only stores the callback.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BannerToken extends TypeToken<HashMap<String, Object>> {
    final BannerCallback owner;

    BannerToken(BannerCallback owner) {
        this.owner = owner;
    }
}
