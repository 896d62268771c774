/*
 * Gson type token for a list of string-keyed maps, used to parse the first page of notifications.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class FirstPageToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final NotificationsCallback callback;
			FirstPageToken(NotificationsCallback callback) {
				this.callback = callback;
			}
		}
