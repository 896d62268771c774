/*
 * Holds one inflated search-result row; SearchVideoResultsAdapter finds each child view by id
 * again on every bind.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchVideoResultViewHolder extends RecyclerView.ViewHolder {
   final SearchVideoResultsAdapter adapter;
   public SearchVideoResultViewHolder(SearchVideoResultsAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
   }
}
