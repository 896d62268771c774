/*
 * Holds one X card history row view plus the XcardAdapter that created and binds it.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XcardViewHolder extends RecyclerView.ViewHolder {

    final XcardAdapter adapter;

    public XcardViewHolder(XcardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
