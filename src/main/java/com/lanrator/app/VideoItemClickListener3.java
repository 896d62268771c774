package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Handles a tap on a search-result row. 18+ items and items whose "status" is not "true" only show
 * a toast. Items with "type" "false" open VideoplayerviewActivity with the item's fields as
 * extras. Any other "type" shows a non-cancelable loading dialog and hands the item to
 * searchActivity.processVideo. A row whose item has no "type" key does nothing.
 */
class VideoItemClickListener3 implements View.OnClickListener {
   final SearchVideoResultsAdapter adapter;
   
   private final int position;
   
   VideoItemClickListener3(SearchVideoResultsAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
   @Override
   public void onClick(View v) {
      // Every item reaching this listener needs "category" and "status"; a missing key makes
      // toString() throw on the null.
      if (adapter.items.get((int)position).get("category").toString().equals("18+")) {
        AppUtils.showToast(adapter.searchActivity.getApplicationContext(), "video unavailable.");
      }
      else {
        if (adapter.items.get((int)position).get("status").toString().equals("true")) {
          if (adapter.items.get((int)position).containsKey("type")) {
            if (adapter.items.get((int)position).get("type").toString().equals("false")) {
              // searchActivity.keyIntent is shared and reused, so its class and extras are set
              // again here on each tap.
              adapter.searchActivity.keyIntent.setClass(adapter.searchActivity.getApplicationContext(), VideoplayerviewActivity.class);
              adapter.searchActivity.keyIntent.putExtra("url", adapter.items.get((int)position).get("url").toString());
              adapter.searchActivity.keyIntent.putExtra("key", adapter.items.get((int)position).get("id").toString());
              adapter.searchActivity.keyIntent.putExtra("caption", adapter.items.get((int)position).get("caption").toString());
              if (adapter.items.get((int)position).containsKey("Name")) {
                adapter.searchActivity.keyIntent.putExtra("Name", adapter.items.get((int)position).get("Name").toString());
              }
              else {
                // Without "Name", the first 8 characters of "uid" are sent, so uid must be at
                // least 8 characters long.
                adapter.searchActivity.keyIntent.putExtra("Name", adapter.items.get((int)position).get("uid").toString().substring((int)(0), (int)(8)));
              }
              if (adapter.items.get((int)position).containsKey("Profile")) {
                adapter.searchActivity.keyIntent.putExtra("Profile", adapter.items.get((int)position).get("Profile").toString());
              }
              // The player path also requires "likes", "view_count", "uid", "level", "description"
              // and "comment_count", all read unguarded.
              adapter.searchActivity.keyIntent.putExtra("like", adapter.items.get((int)position).get("likes").toString());
              adapter.searchActivity.keyIntent.putExtra("viewer", adapter.items.get((int)position).get("view_count").toString());
              adapter.searchActivity.keyIntent.putExtra("uid", adapter.items.get((int)position).get("uid").toString());
              adapter.searchActivity.keyIntent.putExtra("level", adapter.items.get((int)position).get("level").toString());
              adapter.searchActivity.keyIntent.putExtra("description", adapter.items.get((int)position).get("description").toString());
              adapter.searchActivity.keyIntent.putExtra("comment", adapter.items.get((int)position).get("comment_count").toString());
              adapter.searchActivity.keyIntent.putExtra("category", adapter.items.get((int)position).get("category").toString());
              adapter.searchActivity.startActivity(adapter.searchActivity.keyIntent);
            }
            else {
              // The dialog is stored on searchActivity.dialog, and the user cannot cancel it.
              adapter.searchActivity.dialog = new AlertDialog.Builder (adapter.searchActivity).create();
              final View inflate = adapter.searchActivity.getLayoutInflater().inflate(R.layout.loading_with_text,null);
              adapter.searchActivity.dialog.setView(inflate);
              adapter.searchActivity.dialog.setCancelable(false);
              adapter.searchActivity.dialog.getWindow().setBackgroundDrawable(
              new ColorDrawable(Color.TRANSPARENT));
              adapter.searchActivity.dialog.show();
              // processVideo receives the user id, the item's uid and id, this position and the
              // whole items list, so its result can be tied back to this row.
              adapter.searchActivity.processVideo(adapter.searchActivity.userId, adapter.items.get((int)position).get("uid").toString(), adapter.items.get((int)position).get("id").toString(), position, adapter.items);
            }
          }
        }
        else {
          AppUtils.showToast(adapter.searchActivity.getApplicationContext(), "🚫 This video is not available to watch at the moment.");
        }
        
      }
      
}
}
