/*
 * Feeds the reward screen's ListView with one row per user map. It reuses recycled row views and
 * fills the name, avatar and active count from keys that may be missing. It uses the fragment for
 * the inflater, the Glide context and storage URL rewriting.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

	public class UserListAdapter extends BaseAdapter {
	final RewardFragment fragment;
	ArrayList<HashMap<String, Object>> users;

	public  UserListAdapter(RewardFragment fragment, ArrayList<HashMap<String, Object>> users) {
		super();
		this.fragment = fragment;
		// Keeps the list reference it is given. When the list is replaced, UserListCallback2
		// creates a new adapter.
		this.users = users;
	}
	
	public HashMap<String, Object> getUserAt(int index) {
		return users.get(index);
	}
	
	@Override
	public int getCount() {
		return users.size();
	}
	
	@Override
	public Object getItem(int index) {
		return getUserAt(index);
	}
	
	@Override
	public long getItemId(int index) {
		// The position is used as the id, so ids change whenever the list changes.
		return index;
	}
	
	@Override
	public View getView(final int index, View convertView, ViewGroup viewGroup) {
		final int position=index;
		View v = convertView;
		// A row is inflated only when no recycled view is passed in. Recycled rows still hold the
		// old user's data, so every field below is either set or cleared.
		if (v == null) {
			LayoutInflater vi = fragment.getActivity().getLayoutInflater();
			v = vi.inflate(R.layout.reward_item,null);
		}
		final CardView listItemCard = v.findViewById(R.id.listItemCard);
		final LinearLayout userRow = v.findViewById(R.id.userRow);
		final CardView userRowCard = v.findViewById(R.id.userRowCard);
		final TextView userNameText = v.findViewById(R.id.userNameText);
		final CardView userCard = v.findViewById(R.id.userCard);
		final ImageView userAvatar = v.findViewById(R.id.userAvatar);
		final TextView userActiveText = v.findViewById(R.id.userActiveText);
		
		if (users.get((int)position).containsKey("user_name")) {
			userNameText.setText(users.get((int)position).get("user_name").toString());
		} else {
			userNameText.setText("");
		}
		if (users.get((int)position).containsKey("user_profile")) {
			fragment.loadImage(userAvatar, "shimmer", fragment.replaceStorageUrl(users.get((int)position).get("user_profile").toString()));
		} else {
			// Clearing stops a recycled row from showing the previous user's avatar.
			Glide.with(fragment.contextOf(fragment)).clear(userAvatar);
		}
		if (users.get((int)position).containsKey("active_date")) {
			// Gson parses JSON numbers into Object fields as Double. The value is truncated for
			// display, so 2.0 shows as "2/3".
			userActiveText.setText(String.valueOf((long)(Double.parseDouble(users.get((int)position).get("active_date").toString()))).concat("/3"));
		} else {
			userActiveText.setText("");
		}
		return v;
	}
}
