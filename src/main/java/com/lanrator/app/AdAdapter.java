/*
 * Shows each campaign map from the dashboard's list as a card, reading only the keys name, icon
 * and status. The list is held by reference, so it is the same list the activity owns. Icons go
 * through the activity's replaceStorageUrl and loadImage helpers, so the activity must be able to
 * serve both before any bind.
 */
package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds campaign maps to cards; each field is optional and left blank when its key is absent.
 */
public class AdAdapter extends RecyclerView.Adapter<AdViewHolder2> {
    final AdvertisingDashboardActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public AdAdapter(AdvertisingDashboardActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AdViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.ad_card_item, (ViewGroup) null);
        // The card is inflated without a parent, which drops the root's layout attributes; here
        // width is set to fill the list (-1) and height to wrap its content (-2).
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new AdViewHolder2(this, view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(AdViewHolder2 holder, int position) {
        View itemView = holder.itemView;
        LinearLayout linear11 = itemView.findViewById(R.id.linear11);
        CardView cardview3 = itemView.findViewById(R.id.cardview3);
        CardView cardview4 = itemView.findViewById(R.id.cardview4);
        TextView textview14 = itemView.findViewById(R.id.textview14);
        LinearLayout linear12 = itemView.findViewById(R.id.linear12);
        ImageView imageview2 = itemView.findViewById(R.id.imageview2);
        TextView textview21 = itemView.findViewById(R.id.textview21);
        TextView textview22 = itemView.findViewById(R.id.textview22);
        CardView cardview5 = itemView.findViewById(R.id.cardview5);
        ImageView imageview3 = itemView.findViewById(R.id.imageview3);
        // The block in linear11 shows only above the first card (0 is VISIBLE, 8 is GONE). It is
        // set on every bind because a holder can move between the first and later positions.
        linear11.setVisibility(position == 0 ? 0 : 8);
        // A field whose key is absent is cleared, so the card does not keep what its recycled
        // holder last showed.
        if (this.items.get(position).containsKey("name")) {
            textview21.setText(this.items.get(position).get("name").toString());
        } else {
            textview21.setText("");
        }
        if (this.items.get(position).containsKey("icon")) {
            // "shimmer" is passed to the activity's loader as given. With no icon key, the Glide
            // request on the view is cleared so no earlier image stays.
            this.activity.loadImage(imageview2, "shimmer", this.activity.replaceStorageUrl(this.items.get(position).get("icon").toString()));
        } else {
            Glide.with(this.activity).clear(imageview2);
        }
        if (this.items.get(position).containsKey("status")) {
            // Any status whose text contains "true" reads Active and anything else reads Complete;
            // a Boolean false becomes "false" and shows Complete. The color is set only here, so a
            // card without status keeps its earlier color.
            String str = this.items.get(position).get("status").toString();
            textview22.setTextColor(-16725933);
            textview22.setText(str.contains("true") ? "Active" : "Complete");
        } else {
            textview22.setText("");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
