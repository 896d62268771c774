/*
 * RecyclerView adapter that shows ad rows for VideoplayerviewActivity from a list of maps.
 * onCreateViewHolder and onBindViewHolder delegate to createItemView and bindItemView, and every
 * row uses the ads layout, so viewType is ignored. Binding attaches AdLinkClickListener when a row
 * has link and loads product_link into the image through the activity.
 */
package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoRecyclerAdapter extends RecyclerView.Adapter {
    final VideoplayerviewActivity activity;
    ArrayList<HashMap<String, Object>> data;

    public VideoRecyclerAdapter(VideoplayerviewActivity videoplayerviewActivity, ArrayList arrayList) {
        this.activity = videoplayerviewActivity;
        this.data = arrayList;
    }

    public AdViewHolder createItemView(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so layout params are set by hand to full width and wrapped
        // height.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.post_item_ads_view_holder, (ViewGroup) null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AdViewHolder(this, inflate);
    }

    public void bindItemView(AdViewHolder adViewHolder, int position) {
        View itemView = adViewHolder.itemView;
        CardView cardView = (CardView) itemView.findViewById(R.id.card_view);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.adsView);
        // Any exception during binding is caught and ignored, leaving the row with whatever was
        // set before it.
        try {
            // Rows without link get no click listener set here.
            if (this.data.get(position).containsKey("link")) {
                imageView.setOnClickListener(new AdLinkClickListener(this, position));
            }
            if (this.data.get(position).containsKey("product_link")) {
                this.activity.loadThumbnail(imageView, "shimmer", this.data.get(position).get("product_link").toString());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemView((AdViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup, viewType);
    }
}
