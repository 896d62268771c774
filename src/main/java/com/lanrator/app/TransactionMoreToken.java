/*
 * Supplies Gson the list-of-maps type TransactionPageCallback parses later pages of transaction
 * history into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TransactionMoreToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final TransactionPageCallback owner;

    TransactionMoreToken(TransactionPageCallback owner) { this.owner = owner; }
}
