/*
 * Gives Gson the type ArrayList<HashMap<String, Object>>, so the redeem reply parses as a list of
 * maps.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RedeemResultTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final RedeemResultCallback owner;
    RedeemResultTypeToken(RedeemResultCallback owner) { this.owner = owner; }
}
