/*
 * Binds notification maps to the rows of a RecyclerView in NotificationActivity. Each row shows a
 * title, a relative time, an icon chosen by type, a plain-text preview of the body and an unread
 * bell, each only when its key is present. Binding the last row starts loading the next page
 * through the activity. The activity's isLoading flag guards that load, and NotificationsCallback
 * clears it after a page is appended.
 */
package com.lanrator.app;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends RecyclerView.Adapter<ItemHolder> {
    final NotificationActivity activity;
	
	/**
	 * This is the same list object the activity holds, so rows the activity appends to it show up
	 * after notifyDataSetChanged.
	 */
	ArrayList<HashMap<String, Object>> items;
	
	public NotificationAdapter(NotificationActivity activity, ArrayList arr) {
super();
		this.activity = activity;
		items = arr;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated without a parent, so the layout params are set here to fill the
		// width and wrap the height.
		View _view = activity.getLayoutInflater().inflate(R.layout.custom_notice, null);
		_view.setLayoutParams(new RecyclerView.LayoutParams(
			RecyclerView.LayoutParams.MATCH_PARENT, // Width (match parent)
			RecyclerView.LayoutParams.WRAP_CONTENT // Height (wrap content)
		));
		return new ItemHolder(_view);
	}
	
	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		final View _view = holder.itemView;
		final CardView main = _view.findViewById(R.id.card);
		final LinearLayout header = _view.findViewById(R.id.header);
		final ImageView iconImage = _view.findViewById(R.id.iconImage);
		final LinearLayout dateSection = _view.findViewById(R.id.dateSection);
		final LinearLayout descSection = _view.findViewById(R.id.descSection);
		final TextView desc = _view.findViewById(R.id.desc);
		final TextView timeText = _view.findViewById(R.id.timeText);
		final TextView nameText = _view.findViewById(R.id.nameText);
		final ImageView iconBell = _view.findViewById(R.id.iconBell);
		try {
			if (items.get((int)position).containsKey("title")) {
				nameText.setText(items.get((int)position).get("title").toString());
			}
			if (items.get((int)position).containsKey("date")) {
				timeText.setText(activity.formatTimeAgo(items.get((int)position).get("date").toString()));
			}
			if (items.get((int)position).containsKey("type")) {
				if (items.get((int)position).get("type").toString().equals("general")) {
					iconImage.setImageResource(R.drawable.ic_notifications_active_white_24dp);
				} else {
					iconImage.setImageResource(R.drawable.ic_local_play_white_24dp);
				}
			}
			if (items.get((int)position).containsKey("body")) {
				// HTML is stripped first so tags don't count toward the 150-character limit; e.g.
				// a 200-character body shows its first 150 characters, while a 90-character body
				// shows in full.
				String plainText = Html.fromHtml(items.get((int)position).get("body").toString()).toString();
				desc.setText(plainText.length() > 150 ? plainText.substring(0, 150) : plainText);
			}
			if (items.get((int)position).containsKey("if_read")) {
				// Only the string form false shows the bell; a JSON false that Gson parses becomes
				// Boolean false, whose string is also false.
				if (items.get((int)position).get("if_read").toString().equals("false")) {
					iconBell.setVisibility(View.VISIBLE);
				} else {
					iconBell.setVisibility(View.GONE);
				}
			}
			main.setOnClickListener(new ItemClick(this, main, position));
			// Load the next page once the last item is shown
			if (position == items.size() - 1 && !activity.isLoading) {
				// isLoading is set right after the request so that rebinding the last row doesn't
				// start a second fetch for the same page.
				activity.fetchNotifications(activity.userId);
				activity.isLoading = true;
			}
		} catch (Exception e) {
			// Any binding error, such as a null value under a present key, is shown as a toast
			// with the exception message, and the row stays partly filled.
			AppUtils.showToast(activity.getApplicationContext(), e.getMessage());
		}
	}
}
