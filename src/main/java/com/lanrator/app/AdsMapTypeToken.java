/*
 * Gson type token for a String-to-Object HashMap, which AdsResponseHandler uses to parse the ad
 * response body.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AdsMapTypeToken extends TypeToken<HashMap<String, Object>> {
    final AdsResponseHandler handler;

    AdsMapTypeToken(AdsResponseHandler adsResponseHandler) {
        this.handler = adsResponseHandler;
    }
}
