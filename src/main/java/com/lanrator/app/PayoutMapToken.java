/*
 * Gson type token that decodes the payout summary object into one string-keyed map.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PayoutMapToken extends TypeToken<HashMap<String, Object>> {
    final StatusCallback outer;

    PayoutMapToken(StatusCallback outer) {
        this.outer = outer;
    }
}
