/*
 * Supplies a RecyclerView with rows copied from the temporarycardview layout, one row per entry in
 * items. Rows are inflated through the fragment's activity and wrapped in PlaceholderViewHolder.
 * Binding looks up the card's views but sets no data on them, so each row shows the layout exactly
 * as inflated.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class PlaceholderListAdapter extends RecyclerView.Adapter {
    final HomeFeedFragment fragment;

    /**
     * Only the size of this list is read; the maps inside it are not used by this adapter.
     */
    ArrayList<HashMap<String, Object>> items;

    public PlaceholderListAdapter(HomeFeedFragment fragment, ArrayList<HashMap<String, Object>> items) {
        this.fragment = fragment;
        this.items = items;
    }

    public void bindViewHolder(PlaceholderViewHolder holder, int position) {
        View customView = holder.itemView;

        LinearLayout graybar1 = customView.findViewById(R.id.videolay);
        CardView cardback = customView.findViewById(R.id.cardvideo);
        LinearLayout graybar2 = customView.findViewById(R.id.graybar2);
        LinearLayout graybar3 = customView.findViewById(R.id.rege);
    }

    @Override
    public int getItemCount() {
        // The row count follows items directly, so changes to the list appear only after the
        // adapter is notified.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPlaceholderViewHolder is the only way this adapter makes
        // holders.
        bindViewHolder((PlaceholderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlaceholderViewHolder(parent, viewType);
    }

    public PlaceholderViewHolder createPlaceholderViewHolder(ViewGroup parent, int viewType) {
        // getActivity() must return an activity, so rows can be created only while the fragment is
        // attached.
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // Inflating with a null parent leaves the view without layout params, so the next line
        // sets full-width, content-height RecyclerView params.
        View customView = inflater.inflate(R.layout.temporarycardview, null);
        customView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        PlaceholderViewHolder viewHolder = new PlaceholderViewHolder(this, customView);
        return viewHolder;
    }
}
