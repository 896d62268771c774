package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the row view. bindItem looks up every child view again on each bind.
 */
public class SearchResultViewHolder2 extends RecyclerView.ViewHolder {
   final SearchResultsAdapter2 adapter;
   public SearchResultViewHolder2(SearchResultsAdapter2 adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
   }
}
