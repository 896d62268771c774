/*
 * Supplies Gson the list-of-maps type LevelCallback parses a JSON array response into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LevelToken extends TypeToken<ArrayList<HashMap<String, Object>>>  {

    final LevelCallback owner;

    LevelToken(LevelCallback owner) { this.owner = owner; }
}
