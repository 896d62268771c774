/*
 * Shows the suggestion list in a RecyclerView. Each row is inflated from suggestion_item, given a
 * white background with corner radius 90 and labeled with the item's display_text. Items of type
 * "user" get an account icon and all others get a search icon. A SuggestionClickListener holding
 * the row's position is attached on every bind.
 */
package com.lanrator.app;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultsAdapter extends RecyclerView.Adapter {
  /**
   * Each map needs display_text and type keys; a missing key makes toString throw in
   * onBindViewHolder.
   */
  ArrayList<HashMap<String, Object>> items;
  
  final SearchActivity activity;
  
  public SearchResultsAdapter(final SearchActivity act, final ArrayList _arr) {
    activity = act;
    
    items = _arr;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
    LayoutInflater _inflater = activity.getLayoutInflater();
    // The row is inflated without a parent, so its layout params are set by hand below to fill the
    // width and wrap the height.
    View _v = _inflater.inflate(R.layout.suggestion_item, null);
    RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    _v.setLayoutParams(_lp);
    return new SearchResultViewHolder(this, _v);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder _holder, int _position) {
    View _view = _holder.itemView;
    
    LinearLayout linear = _view.findViewById(R.id.linear);
    
    ImageView iconView = _view.findViewById(R.id.imgIcon);
    
    TextView rowLabel = _view.findViewById(R.id.rowLabel);
    
    
    linear.setBackground(new RoundedBackgroundDrawable2(this).buildBackground(90, Color.WHITE));
    rowLabel.setText(items.get((int)_position).get("display_text").toString());
    
    if (items.get((int)_position).get("type").toString().equals("user")) {
      iconView.setImageResource(R.drawable.account_icon);
    } else {
      iconView.setImageResource(R.drawable.home_loupe_icon);
    }
    
    linear.setOnClickListener(new SuggestionClickListener(this, _position));
  }
  
  @Override
  public int getItemCount() {
    return items.size();
  }
  
}
