package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the horizontal crew strip. It reads the list it was given, and the fragment's
 * lastRating marks the selected position.
 */
public class CrewAdapter extends RecyclerView.Adapter<CrewViewHolder> {
    ArrayList<HashMap<String, Object>> items;
    final VideoListFragment fragment;

    public CrewAdapter(VideoListFragment fragment, ArrayList<HashMap<String, Object>> map) {
        this.fragment = fragment;
        items = map;
    }

    @Override
    public CrewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = fragment.getActivity().getLayoutInflater().inflate(R.layout.crew_chip, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Binding replaces them with
        // wrap-content on both axes.
        item.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CrewViewHolder(this, item);
    }

    public void onBindViewHolder(CrewViewHolder holder, int position) {
        View view = holder.itemView;

        LinearLayout bubbleBg = view.findViewById(R.id.BubbleBg);
        RelativeLayout yesBg = view.findViewById(R.id.yesBg);
        TextView label = view.findViewById(R.id.crewName);
        LinearLayout crewBadge = view.findViewById(R.id.CrewBadge);
        ImageView newBadge = view.findViewById(R.id.newBadge);
        CardView avatarCardView = view.findViewById(R.id.cardView1);
        ImageView avatarImage = view.findViewById(R.id.avatarImage);

        view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        // The selected crew gets the first text color and every other crew the second.
        boolean isSelected = fragment.lastRating == position;

        label.setTextColor(isSelected ? (int)0xFF2962FF : (int)0xFF212121);

        // Priority handling for name display
        if (items.get((int) position).containsKey("crew_name")) {
            label.setText(items.get((int)position).get("crew_name").toString());
        } else if (items.get((int) position).containsKey("crew_id")) {
            // The fallback shows up to the first 8 characters of crew_id. With
            // neither key, a recycled view keeps its old label.
            String crewId = items.get((int)position).get("crew_id").toString();
            label.setText(crewId.substring(0, Math.min(8, crewId.length())));
        }

        // A missing key or the text "null" gets the default avatar image.
        if (!items.get((int)position).containsKey("crew_avatar") || items.get((int)position).get("crew_avatar").toString().equals("null")) {
            avatarImage.setImageResource(R.drawable.icon_account_circle_round);
        } else {
            fragment.loadImage(avatarImage, "Csh", fragment.resolveStorageUrl(items.get((int)position).get("crew_avatar").toString()));
        }

        // Without has_new_video, the badge is hidden.
        if (items.get((int) position).containsKey("has_new_video")) {
            if (items.get((int) position).get("has_new_video").toString().equals("true")) {
                newBadge.setVisibility(View.VISIBLE);
            } else {
                newBadge.setVisibility(View.GONE);
            }
        } else {
            newBadge.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, holding this position and the row's yesBg for the
        // bounce.
        bubbleBg.setOnClickListener(new CrewClickListener(this, position, yesBg));
    
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
