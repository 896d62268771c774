/*
 * Bare holder; NotificationAdapter finds the child views again on every bind.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
public ItemHolder(View v){
super(v);
}
}
