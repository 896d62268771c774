/*
 * Gson type token whose getType() gives ArrayList<HashMap<String, Object>>. It is used to parse
 * the first page of results.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class InitialListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> { 

final SearchResponseCallback callback;

InitialListTypeToken(SearchResponseCallback callback) { 
this.callback = callback;

}

}
