/*
 * Gson TypeToken capturing ArrayList<HashMap<String, Object>>, so JSON lists of maps can be
 * deserialized with their generic type kept.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class VideoListTypeToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final TicketResponseHandler owner;
    VideoListTypeToken2(TicketResponseHandler handler) {
        this.owner = handler;
    }
}
