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

/** Adapter for the entry list of HomeSheetFragment. */
public class ItemAdapter extends RecyclerView.Adapter {
    final HomeSheetFragment fragment;
    ArrayList<HashMap<String, Object>> items;

    public ItemAdapter(HomeSheetFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set by hand: -1 is match_parent width
        // and -2 is wrap_content height.
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.card, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ItemViewHolder(this, view);
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        View itemView = holder.itemView;

        CardView cardContainer = itemView.findViewById(R.id.main);
        LinearLayout footer = itemView.findViewById(R.id.footer);
        LinearLayout top = itemView.findViewById(R.id.top);
        LinearLayout detail = itemView.findViewById(R.id.detail);
        LinearLayout header = itemView.findViewById(R.id.header);

        ImageView actionIcon = itemView.findViewById(R.id.img);
        TextView viewCount = itemView.findViewById(R.id.hits);
        LinearLayout profile = itemView.findViewById(R.id.profile);
        ImageView avatar = itemView.findViewById(R.id.user_img);
        TextView userName = itemView.findViewById(R.id.user_name);
        LinearLayout actionRow = itemView.findViewById(R.id.ad);
        TextView actionText = itemView.findViewById(R.id.hits_title);

        // User info
        items.get(position).containsKey("user_id");
        // Each key is optional. A missing key leaves whatever the recycled view last showed.
        if (items.get(position).containsKey("name")) {
            userName.setText(items.get(position).get("name").toString());
        }
        if (items.get(position).containsKey("profile")) {
            Glide.with(fragment.getContext().getApplicationContext())
                    .load(fragment.resolveUrl(items.get(position).get("profile").toString()))
                    .placeholder(R.drawable.default_profile)
                    .error(R.drawable.broken_icon_24)
                    .into(avatar);
        }

        // Card count
        if (items.get(position).containsKey("cards")) {
            // Gson reads JSON numbers as Double, so toString gives e.g. "12.0", which parses back.
            // A non-numeric value throws here.
            double count = Double.parseDouble(items.get(position).get("cards").toString());
            fragment.formatCount(viewCount, count);
        }

        // Action text
        items.get(position).containsKey("time");
        if (items.get(position).containsKey("note")) {
            actionText.setText(items.get(position).get("note").toString());
        }

        // Infinite scroll — load more when near the end
        if (position > 4 && position == items.size() - 1) {
            if (!fragment.loading) {
                fragment.loading = true;
                fragment.loadPage(fragment.vdKey);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
