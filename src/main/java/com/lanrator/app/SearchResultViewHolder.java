/*
 * Plain RecyclerView holder for a suggestion row; SearchResultsAdapter finds the row's child views
 * by id at bind time.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
  final SearchResultsAdapter owner;
  public SearchResultViewHolder(final SearchResultsAdapter keyword, View v) {
    super(v);
    owner = keyword;
  }
}
