package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pager adapter for the welcome slides: one page per map in the list.
 */
public class WelcomePagerAdapter extends PagerAdapter {

	final WelcomeAdvertisingActivity activity;
	ArrayList<HashMap<String, Object>> items;

	public WelcomePagerAdapter(WelcomeAdvertisingActivity act, ArrayList<HashMap<String, Object>> data) {
		activity = act;
		items = data;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		View view = LayoutInflater.from(activity).inflate(R.layout.welcome_page, collection, false);
		collection.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object o) {
		collection.removeView((View) o);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
