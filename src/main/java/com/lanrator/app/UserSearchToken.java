/*
 * Supplies Gson the list-of-maps type UserSearchCallback parses JSON user lookup results into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class UserSearchToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final UserSearchCallback owner;

    UserSearchToken(UserSearchCallback owner) { this.owner = owner; }
}
