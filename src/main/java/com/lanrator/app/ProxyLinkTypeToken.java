/*
 * Gson type token for a String-to-Object HashMap, used by ProxyLinkCallback; owner is only stored.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ProxyLinkTypeToken extends TypeToken<HashMap<String, Object>> {
    final ProxyLinkCallback owner;

    ProxyLinkTypeToken(ProxyLinkCallback owner) {
        super();
        this.owner = owner;
    }
}
