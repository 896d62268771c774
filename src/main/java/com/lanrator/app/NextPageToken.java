/*
 * Gson type token for a list of string-keyed maps, used to parse each later page of notifications.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class NextPageToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final NotificationsCallback callback;
			NextPageToken(NotificationsCallback callback) {
				this.callback = callback;
			}
		}
