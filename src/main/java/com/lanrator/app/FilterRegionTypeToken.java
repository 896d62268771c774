/*
 * Supplies Gson with the generic type ArrayList<HashMap<String, Object>>, so parsed region JSON
 * keeps its list-of-maps shape.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class FilterRegionTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
   final RegionSearchListener parent;

   FilterRegionTypeToken(RegionSearchListener parent) {
      super();
      this.parent = parent;
   }
}
