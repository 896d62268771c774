/*
 * Row holder that keeps a reference back to the adapter that created it.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    final CommentAdapter adapter;

    public CommentViewHolder(CommentAdapter parent, View itemView) {
        super(itemView);
        this.adapter = parent;
    }
}
