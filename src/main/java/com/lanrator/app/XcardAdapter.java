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

/**
 * Lists X card history rows and asks for the next page when the last row is bound.
 */
public class XcardAdapter extends RecyclerView.Adapter {

    final IncomeActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public XcardAdapter(IncomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public XcardViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the item view based on a layout (earnings_style)
        View view = activity.getLayoutInflater().inflate(R.layout.earnings_style, null);
        // Null-parent inflation loses root params. -1 width and -2 height make each row full width
        // and as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2)); // Set layout parameters
        return new XcardViewHolder(this, view);
    }

    public void bindHolder(XcardViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;

        // Initialize UI components from the layout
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

        // Set content for the idField based on type
        if (items.get(position).containsKey("type")) {
            idField.setText(items.get(position).get("type").toString());

            // Set the icon based on the item's type
            if (items.get(position).get("type").toString().equals("X card Gift")) {
                // Exact, case-sensitive match. Any other type text, including spacing changes,
                // gets the default icon.
                circleField.setImageResource(R.drawable.xcards); // Gift icon if type is "X card Gift"
            } else {
                circleField.setImageResource(R.drawable.xcard); // Default icon
            }
        }

        // Format amount and display it
        if (items.get(position).containsKey("amount")) {
            double amount = Double.parseDouble(items.get(position).get("amount").toString());
            activity.formatCurrency(amountField, amount);
        }

        // Display date or time in the dateField
        if (items.get(position).containsKey("row_month")) {
            dateField.setText(items.get(position).get("row_month").toString());
        }

        // Hide the infoField
        infoField.setVisibility(View.GONE);

        // Handle load more logic for the last item in the list
        if (position > 8 && position == items.size() - 1 && !activity.isPremium) {
            // Needs more than nine rows: with 10 rows, binding position 9 loads more. The flag is
            // set before the request so rebinding blocks repeat loads. TransactionPageCallback
            // clears it only when a non-empty page arrives.
            activity.isPremium = true;
            activity.loadHistory("Xcard", activity.token); // Load more data
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((XcardViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
