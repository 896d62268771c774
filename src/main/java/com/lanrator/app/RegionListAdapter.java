/*
 * Supplies region rows to the activity's regionList from a list of string-keyed maps. Each row
 * shows the entry's name and loads an image through Glide from an address built from the entry's
 * lower-cased code. Tapping a row's card passes its index to RegionItemClickListener, which
 * submits that region. RegionSearchListener builds a new adapter over the filtered list on each
 * query change.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionListAdapter extends BaseAdapter {
   /**
    * Held by reference rather than copied, so RegionItemClickListener sees the same list the rows
    * were drawn from.
    */
   ArrayList<HashMap<String, Object>> _data;
   final RegionActivity activity;

   public RegionListAdapter(RegionActivity activity, ArrayList<HashMap<String, Object>> _arr) {
      super();
      this.activity = activity;
      this._data = _arr;
   }

   public HashMap<String, Object> getItemAt(int _index) {
      return this._data.get(_index);
   }

   @Override
   public int getCount() {
      return this._data.size();
   }

   @Override
   public Object getItem(int _index) {
      return this.getItemAt(_index);
   }

   @Override
   public long getItemId(int _index) {
      // Ids are just positions, so after filtering the same id can refer to a different region.
      return _index;
   }

   @Override
   public View getView(int _position, View _v, ViewGroup _container) {
      LayoutInflater _inflater = this.activity.getLayoutInflater();
      View _view = _v;
      
      // A recycled row is reused as is; inflation happens only when the list has none to offer.
      if (_view == null) {
         // Inflating with a null parent means the layout's root loses its layout params from XML.
         _view = _inflater.inflate(R.layout.customlist_dashboard, null);
      }
      
      CardView cardview = (CardView)_view.findViewById(R.id.cardview);
      LinearLayout linear1 = (LinearLayout)_view.findViewById(R.id.linear1);
      ImageView iconX = (ImageView)_view.findViewById(R.id.iconX);
      TextView txtMessage = (TextView)_view.findViewById(R.id.txtMessage);
      
      // A row without name leaves txtMessage untouched, which on a recycled view still shows the
      // earlier row's text.
      if (this._data.get(_position).containsKey("name")) {
         txtMessage.setText(this._data.get(_position).get("name").toString());
      }
      
      if (this._data.get(_position).containsKey("code")) {
         // Code "US" requests an image whose name ends in us.png; the placeholder shows while it
         // loads and the error image if the fetch fails.
         Glide.with(this.activity.getApplicationContext()).load("https://flagcdn.com/h240/".concat(this._data.get(_position).get("code").toString().toLowerCase().concat(".png"))).placeholder(R.drawable.ic_image_holder).error(R.drawable.ic_image_error).into(iconX);
      }
      
      // A new listener on every bind, so a recycled card always carries its current position.
      cardview.setOnClickListener(new RegionItemClickListener(this, _position));
      return _view;
   }
}
