/*
 * Supplies Gson the HashMap<String, Object> type that TotalAmountCallback2 parses total-amount
 * responses into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class TotalAmountToken extends TypeToken<HashMap<String, Object>> {

    final TotalAmountCallback2 owner;

    TotalAmountToken(TotalAmountCallback2 owner) { this.owner = owner; }
}
