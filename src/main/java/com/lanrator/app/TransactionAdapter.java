/*
 * Supplies a RecyclerView with transaction rows, each a string-keyed map from the list passed in.
 * Binding fills the ID, amount and creation time, then picks one of two looks from the "about"
 * text. Rows containing "star" get a StarBackground badge, formatNegativeCurrency and no click
 * action. All other rows get a PendingBackground badge, formatPositiveCurrency, a status line and
 * a TransactionClickListener that opens the detail screen for that position.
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

public class TransactionAdapter extends RecyclerView.Adapter {

    final IncomeActivity activity;
    /**
     * The caller's list itself; TransactionClickListener reads this same list by position when a
     * card is tapped.
     */
    ArrayList<HashMap<String, Object>> items;

    public TransactionAdapter(IncomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public TransactionViewHolder createHolder(ViewGroup parent, int viewType) {
        // A null parent drops the layout's root parameters, so they are reset to full width (-1)
        // and content height (-2).
        View view = activity.getLayoutInflater().inflate(R.layout.transaction_style, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new TransactionViewHolder(this, view);
    }

    /**
     * Rows are recycled: each branch resets the card's click listener, but text for a missing key
     * stays from the previously shown row.
     */
    public void bindHolder(TransactionViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;

        // Initialize the UI components (views)
        CardView topCard = view.findViewById(R.id.headerCard);
        LinearLayout contentLayout = view.findViewById(R.id.r);
        CardView middleCard = view.findViewById(R.id.mrcCard);
        LinearLayout bottomLayout = view.findViewById(R.id.contentLayout);
        CardView bottomCard = view.findViewById(R.id.cardview2);
        ImageView iconView = view.findViewById(R.id.mrcIcon);
        TextView titleTextView = view.findViewById(R.id.subtitleText);
        TextView descriptionTextView = view.findViewById(R.id._balantext);
        TextView infoTextView = view.findViewById(R.id.valuptext);
        TextView amountTextView = view.findViewById(R.id.titleView);

        if (items.get(position).containsKey("id")) {
            // Set the ID text (with "ID: " prefix)
            titleTextView.setText("ID : " + items.get(position).get("id").toString());
        }

        if (items.get(position).containsKey("amount")) {
            // Case-sensitive substring test: "Bought 2 stars" takes the star branch, "Star pack"
            // does not.
            if (items.get(position).get("about").toString().contains("star")) {
                // Apply styling for "star" transactions
                bottomCard.setBackground(new StarBackground(this).styleBackground(90, 0, 0, -5138));
                amountTextView.setTextColor(-769226);  // Set amount text color to red-like
                activity.formatNegativeCurrency(amountTextView, Double.parseDouble(items.get(position).get("amount").toString()));  // Format as negative currency
                descriptionTextView.setText(items.get(position).get("about").toString());  // Set description
                // Cleared so a recycled card that held a listener from a non-star row does not
                // stay clickable.
                topCard.setOnClickListener(null);
            } else {
                // Apply styling for other transactions (assumed to be positive)
                amountTextView.setTextColor(-11751600);  // Set amount text color to green-like
                activity.formatPositiveCurrency(amountTextView, Double.parseDouble(items.get(position).get("amount").toString()));  // Format as positive currency
                bottomCard.setBackground(new PendingBackground(this).styleBackground(90, 0, 0, -1509911));
                // Only a status whose text is exactly "false" shows pending; a Gson Boolean false
                // prints as "false", while true or any other value shows as successful.
                if (items.get(position).containsKey("status")) {
                    // Set description with "View your transaction details" and status info
                    descriptionTextView.setText(("View your transaction details." + "\n" +
                            (items.get(position).get("status").toString().equals("false") ? "Status : Pending  🕒 " : "Status : Transfer Successful ✅️")));
                }

                // Set an onClick listener for the top card
                topCard.setOnClickListener(new TransactionClickListener(this, position));
            }
        }

        // Shown as stored in the map, without date formatting.
        if (items.get(position).containsKey("created_at")) {
            // Set the created_at value to infoTextView
            infoTextView.setText(items.get(position).get("created_at").toString());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createHolder only returns TransactionViewHolder instances.
        bindHolder((TransactionViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
