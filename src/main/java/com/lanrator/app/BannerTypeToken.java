/*
 * Supplies Gson the HashMap<String, Object> type that BannerCallback2 parses banner responses
 * into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BannerTypeToken extends TypeToken<HashMap<String, Object>> {

    final BannerCallback2 owner;

    BannerTypeToken(BannerCallback2 owner) { this.owner = owner; }
}
