/*
 * Filters the region list as the user types. Each text change re-parses the full list from the
 * activity's listJson, removes entries whose name doesn't contain the query (case-insensitive) and
 * installs a new RegionListAdapter on regionList. Submitting the query does nothing further.
 */
package com.lanrator.app;

import android.widget.BaseAdapter;
import android.widget.SearchView;

import com.google.gson.Gson;

class RegionSearchListener implements SearchView.OnQueryTextListener {
   final RegionActivity activity;

   RegionSearchListener(RegionActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      return true;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      Gson gson = new Gson();
      // Re-parsing on every change brings back entries that an earlier, narrower query removed.
      this.activity.regionItems = gson.fromJson(this.activity.listJson, new FilterRegionTypeToken(this).getType());
      // An empty query skips filtering, so every entry is shown.
      if (newText.length() > 0) {
         // Walks from the last index down, so a removal never shifts an index still to be visited;
         // size 3 visits 2, 1, 0.
         this.activity.startX = this.activity.regionItems.size();
         this.activity.startY = this.activity.startX - 1.0;
         for (int i = 0; i < (int)this.activity.startX; i++) {
            if (this.activity.regionItems.get((int)this.activity.startY).containsKey("name")) {
               this.activity.lastText = this.activity.regionItems.get((int)this.activity.startY).get("name").toString();
            } else {
               // Entries with no name are matched against this placeholder, so the query "no"
               // keeps them.
               this.activity.lastText = "NoN";
            }
            if (!this.activity.lastText.toLowerCase().contains(newText.toLowerCase())) {
               this.activity.regionItems.remove((int)this.activity.startY);
            }
            this.activity.startY -= 1.0;
         }
      }
      this.activity.regionList.setAdapter(new RegionListAdapter(this.activity, this.activity.regionItems));
      ((BaseAdapter)this.activity.regionList.getAdapter()).notifyDataSetChanged();
      return true;
   }
}
