/*
 * Gson type token whose generic superclass fixes the parse target as HashMap<String, Object> for
 * link responses.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LinkResponseTypeToken extends TypeToken<HashMap<String, Object>> {
    final LinkResponseHandler responseHandler;

    LinkResponseTypeToken(LinkResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
