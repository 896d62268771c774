/*
 * Subclassing TypeToken captures HashMap<String, Object> so Gson can parse a single JSON object
 * reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PurchaseTypeToken extends TypeToken<HashMap<String, Object>> {
    final PurchaseResponseHandler owner;

    PurchaseTypeToken(PurchaseResponseHandler owner) {
        this.owner = owner;
    }
}
