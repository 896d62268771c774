/*
 * Supplies a RecyclerView with earnings rows, each a string-keyed map from the list passed in.
 * onCreateViewHolder inflates the row layout into an EarningsViewHolder, and onBindViewHolder
 * fills the caption, amount, views and time, skipping any key the map lacks. The owning
 * IncomeActivity turns the amount and views numbers into text.
 */
package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class EarningsAdapter extends RecyclerView.Adapter {

    final IncomeActivity activity;
    /**
     * Keeps the caller's list itself, so getItemCount and binding see its current contents.
     */
    ArrayList<HashMap<String, Object>> items;

    public EarningsAdapter(IncomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public EarningsViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null parent the layout's root parameters are dropped, so the next line sets full
        // width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
        View view = activity.getLayoutInflater().inflate(R.layout.earnings_style, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new EarningsViewHolder(this, view);
    }

    /**
     * Rows are recycled, so a view whose key is missing keeps the text from the row it last
     * showed.
     */
    public void bindHolder(EarningsViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;

        // Initialize View components from the layout
        CardView bigCard = view.findViewById(R.id.cardview4);
        LinearLayout signLay = view.findViewById(R.id.r);
        CardView smallCard = view.findViewById(R.id.mrcCard);
        LinearLayout circleLay = view.findViewById(R.id.contentLayout);
        CardView indicatorCard = view.findViewById(R.id.cardview2);
        ImageView circleField = view.findViewById(R.id.mrcIcon);
        TextView idField = view.findViewById(R.id.titleView);
        LinearLayout rowTwo = view.findViewById(R.id.headerLayout);
        TextView amountField = view.findViewById(R.id._balantext);
        TextView dateField = view.findViewById(R.id.subtitleText);
        TextView infoField = view.findViewById(R.id.valuptext);

        // Set content for the idField
        if (items.get(position).containsKey("caption")) {
            idField.setText(items.get(position).get("caption").toString());
        }

        // Format amount and display it
        if (items.get(position).containsKey("amount")) {
            // Gson yields numbers as Double and strings as String, and toString then parseDouble
            // accepts either: 12.5 or "12.5" gives 12.5, while text like "n/a" throws.
            double amount = Double.parseDouble(items.get(position).get("amount").toString());
            activity.formatCurrency(amountField, amount);
        }

        // Format views and display it
        if (items.get(position).containsKey("views")) {
            double views = Double.parseDouble(items.get(position).get("views").toString());
            activity.formatViews(infoField, views);
        }

        // Set content for the dateField
        if (items.get(position).containsKey("time")) {
            dateField.setText(items.get(position).get("time").toString());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createHolder only builds EarningsViewHolder instances.
        bindHolder((EarningsViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
