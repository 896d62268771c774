/*
 * Gson type token for a JSON object read as HashMap<String, Object>; subclassing TypeToken keeps
 * the generic type available at runtime.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PaymentResponseType extends TypeToken<HashMap<String, Object>> {

    final PaymentCallback2 owner;

    PaymentResponseType(PaymentCallback2 callback) {
        owner = callback;
    }
}
