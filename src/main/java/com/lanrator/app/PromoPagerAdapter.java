/*
 * Feeds a ViewPager on AccountCreateActivity with promo pages. The number of pages comes from the
 * items list. Each page is inflated from ad_item, given a bundled image and a fixed text picked by
 * its position, and added to the container; destroyItem removes it again. The inflated view itself
 * is the page key, which isViewFromObject checks by identity.
 */
package com.lanrator.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PromoPagerAdapter extends PagerAdapter { Context context;
			
			/**
			 * Only the size of items is read here; it sets the page count and the maps themselves
			 * are never looked into.
			 */
			ArrayList<HashMap<String,Object>> items;
			
			final  AccountCreateActivity activity ;
			
			
public PromoPagerAdapter(AccountCreateActivity act, ArrayList<HashMap<String,Object>> data) { 
    super();
    activity = act;
    // Pages are inflated with this application context rather than the activity.
    context = activity.getApplicationContext() ;
items = data ;
}
@Override
public void destroyItem(ViewGroup collection, int position, Object o) {
// The object handed back is the view instantiateItem returned, so removing it detaches exactly
// that page.
View view = (View)o; collection.removeView(view) ;}

@Override
public int getCount() {
// One page per list entry: five items give five pages.
return items.size();
}

@Override
public int getItemPosition(Object object) { return super.getItemPosition(object) ;}

@Override
public CharSequence getPageTitle(int position) {  return "page " + String.valueOf((int)position) ;}

@Override
public Object instantiateItem(ViewGroup collection, int position) { LayoutInflater inflattor = LayoutInflater.from(context);  View view = inflattor.inflate(R.layout.ad_item, collection, false);        

LinearLayout bg = view.findViewById(R.id.linear4);

CardView bg2 = view.findViewById(R.id.cardview2);

LinearLayout bg3 = view.findViewById(R.id.linear1);

ImageView img = view.findViewById(R.id.imageview6);

TextView txt = view.findViewById(R.id.textview5);

// Only positions 0, 1 and 2 get an image and text; from position 3 on, a page shows whatever
// ad_item declares.
if (position == 0) { 
img.setImageResource(R.drawable.promo1) ;

txt.setText("Diamonds Lite \u1019\u103e \u1000\u103c\u102d\u102f\u1006\u102d\u102f\u1015\u102b\u101e\u100a\u103a! \ud83d\udc8e\n\u1019\u103c\u1014\u103a\u1019\u102c\u1014\u102d\u102f\u1004\u103a\u1004\u1036\u101b\u1032\u1037 Video sharing platform \u1021\u1016\u103c\u1005\u103a\u1014\u1032\u1037 April 20 \u1000\u1014\u1031 \u1005\u1010\u1004\u103a\u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u1011\u103d\u1000\u103a\u101b\u103e\u102d\u101c\u102c\u1015\u102b\u1015\u103c\u102e\u104b");

} else { if (position == 1) { 
img.setImageResource(R.drawable.promo2) ;
txt.setText("Creator \u1010\u103d\u1031\u1021\u1010\u103d\u1000\u103a Monetization \u1000\u102d\u102f \u1021\u101c\u103d\u101a\u103a\u1010\u1000\u1030\u101b\u101b\u103e\u102d\u1001\u103c\u1004\u103a\u1038\u104b\n\n\u1010\u1001\u103c\u102c\u1038 Platform \u1010\u103d\u1031\u1019\u103e\u102c Myanmar \u1021\u1010\u103d\u1000\u103a \u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1010\u1032\u1037 Monetization \u1000\u102d\u102f \u1021\u101c\u103d\u101a\u103a\u1010\u1000\u1030\u101b\u101b\u103e\u102d\u1014\u102d\u102f\u1004\u103a\u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 creator \u1010\u103d\u1031\u1021\u101e\u102f\u1036\u1038\u101d\u1004\u103a\u1010\u1032\u1037 Platform \u1010\u1005\u103a\u1001\u102f\u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b");

} else { if (position == 2) { 
img.setImageResource(R.drawable.promo3) ;
txt.setText("Social media app \u1010\u103d\u1031\u1019\u103e\u102c \u1021\u1001\u103b\u102d\u1014\u103a\u1000\u102f\u1014\u103a \u1018\u1031\u1000\u102f\u1014\u103a\u1001\u1036\u1014\u1031\u1019\u1032\u1037\u1021\u1005\u102c\u1038 D Lite \u1019\u103e\u102c video \u1000\u103c\u100a\u103a\u1037\u101b\u1004\u103a\u1038\u1010\u1031\u102c\u1004\u103a \u1021\u1015\u102d\u102f\u101d\u1004\u103a\u1004\u103d\u1031\u101b\u103e\u102c\u101c\u102d\u102f\u1037\u101b\u1010\u102c\u1000\u103c\u1031\u102c\u1004\u103a\u1037\n\u1021\u102d\u1019\u103a\u1019\u103e\u102c \u1015\u103b\u1004\u103a\u1038\u1014\u1031\u1010\u102c\u1016\u103c\u1005\u103a\u1016\u103c\u1005\u103a\u104a \u1021\u101c\u102f\u1015\u103a\u1014\u102c\u1038\u1014\u1031\u1001\u103b\u102d\u1014\u103a\u1016\u103c\u1005\u103a\u1016\u103c\u1005\u103a\u104a \u1021\u102c\u1038\u101c\u1015\u103a\u1001\u103b\u102d\u1014\u103a\u1010\u103d\u1031\u1019\u103e\u102c \u1000\u103c\u102d\u102f\u1000\u103a\u101b\u102c \u101b\u102f\u1015\u103a\u101b\u103e\u1004\u103a\u1010\u103d\u1031\u1000\u102d\u102f \u1000\u103c\u100a\u103a\u1037\u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u1021\u1015\u102d\u102f\u101d\u1004\u103a\u1004\u103d\u1031\u101c\u100a\u103a\u1038\u101b\u103e\u102c\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u1014\u1031\u102c\u103a\u104b");

} }
}

// The page has to be in the container before it is returned as the key object.
collection.addView(view);
return view;
}

@Override
public boolean isViewFromObject(View view, Object object) {
// Since the key is the view itself, a match is plain reference equality.
return view == object ;
}}
