/*
 * Supplies Gson the list-of-maps type TransactionPageCallback parses the first page of history
 * into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TransactionPageToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final TransactionPageCallback owner;

    TransactionPageToken(TransactionPageCallback owner) { this.owner = owner; }
}
