/*
 * Gson type token for the brand list; owner only stores the callback.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class BrandListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final BrandInfoCallback owner;

    BrandListToken(BrandInfoCallback owner) {
        this.owner = owner;
    }
}
