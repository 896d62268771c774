/*
 * Gives Gson the generic type HashMap<String, Object>, so a banner reply parses into a map.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BannerTypeToken4 extends TypeToken<HashMap<String, Object>> {
    final RedeemBannerCallback owner;
    BannerTypeToken4(RedeemBannerCallback owner) { this.owner = owner; }
}
