package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder. CrewAdapter finds the child views again on every bind.
 */
public class CrewViewHolder extends RecyclerView.ViewHolder {
    final CrewAdapter outer;

    public CrewViewHolder(CrewAdapter crewAdapter, View view) {
        super(view);
        this.outer = crewAdapter;
    }
}
