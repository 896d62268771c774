/*
 * Feeds hashtag rows to a list in HashtagsActivity from a list of string-keyed maps.
 * HashtagsLoadCallback passes in the activity's own liste. Each row shows the map's "category"
 * text and its "score" with thousands grouping.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class HashtagAdapter extends BaseAdapter {
    final HashtagsActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public HashtagAdapter(HashtagsActivity hashtagsActivity, ArrayList arrayList) {
        this.activity = hashtagsActivity;
        this.items = arrayList;
    }

    public HashMap<String, Object> getEntry(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getEntry(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // A view is inflated only when none is offered for reuse. A reused view keeps its old
        // texts, so a row lacking "category" or "score" shows the previous row's value there.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.hashtag_item, (ViewGroup) null);
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear);
        TextView categoryText = (TextView) view.findViewById(R.id.textview2);
        TextView scoreText = (TextView) view.findViewById(R.id.textview3);
        if (this.items.get(i).containsKey("category")) {
            categoryText.setText(this.items.get(i).get("category").toString());
        }
        if (this.items.get(i).containsKey("score")) {
            // The score is parsed as a double, so a non-numeric value throws
            // NumberFormatException. The pattern has no fraction digits, so "1234567.8" prints as
            // "1,234,568".
            scoreText.setText(new DecimalFormat("#,###,###").format(Double.parseDouble(this.items.get(i).get("score").toString())));
        }
        return view;
    }
}
