/*
 * Supplies Gson the list-of-maps type UserListCallback parses video results into before opening
 * the player.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class UserListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final UserListCallback owner;

    UserListToken(UserListCallback owner) { this.owner = owner; }
}
