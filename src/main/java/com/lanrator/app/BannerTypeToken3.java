/*
 * Gives Gson the full generic type HashMap<String, Object> for parsing banner responses into maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BannerTypeToken3 extends TypeToken<HashMap<String, Object>> {
    final BannerResponseCallback callback;

    BannerTypeToken3(BannerResponseCallback bannerResponseCallback) {
        this.callback = bannerResponseCallback;
    }
}
