/*
 * Captures HashMap<String, Object> so Gson can parse the purchase reply's JSON object into a map.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PurchaseResponseType extends TypeToken<HashMap<String, Object>> {
    final PurchaseResponseUi parent;

    PurchaseResponseType(PurchaseResponseUi parent) {
        this.parent = parent;
    }
}
