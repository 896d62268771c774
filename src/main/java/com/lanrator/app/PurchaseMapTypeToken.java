/*
 * Gson type token for the HashMap<String, Object> shape that PurchaseResponseRunnable parses the
 * purchase reply into.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PurchaseMapTypeToken extends TypeToken<HashMap<String, Object>> {
            final PurchaseResponseRunnable parent;

            PurchaseMapTypeToken(PurchaseResponseRunnable parent) {
                this.parent = parent;
            }
        }
