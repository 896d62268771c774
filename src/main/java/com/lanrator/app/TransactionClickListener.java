package com.lanrator.app;

import android.view.View;

/**
 * Opens the transaction detail screen for the row position captured when the row was bound.
 */
class TransactionClickListener implements View.OnClickListener {

    final TransactionAdapter adapter;
    private final int position;

    TransactionClickListener(TransactionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Point the intent at TransactionviewActivity
        adapter.activity.openIntent.setClass(adapter.activity.getApplicationContext(), TransactionviewActivity.class);

        // Pass transaction ID and description text to the new activity
        adapter.activity.openIntent.putExtra("id", "ID : " + adapter.items.get(position).get("id").toString());
        adapter.activity.openIntent.putExtra("text", adapter.items.get(position).get("about").toString());

        // Start the activity
        adapter.activity.startActivity(adapter.activity.openIntent);
    }
}
