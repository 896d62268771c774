/*
 * Captures ArrayList<HashMap<String, Object>> so Gson can parse the viewer reply as a JSON array
 * of objects.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ViewerListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final ViewerCountHandler parent;

    ViewerListType(ViewerCountHandler parent) {
        this.parent = parent;
    }
}
