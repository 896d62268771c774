/*
 * Holds one transaction row view along with the TransactionAdapter that created it for binding.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    final TransactionAdapter adapter;

    public TransactionViewHolder(TransactionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
