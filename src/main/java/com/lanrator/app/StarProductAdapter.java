/*
 * RecyclerView adapter for the store items held by StarExchangeActivity, each a map with at least
 * a title and a price. Each row shows the price with digit grouping and the title. Its icon is
 * chosen by the first keyword found in the title and set on a rounded, coloured GradientDrawable
 * subclass made for that keyword. Each bind also gives the card a ProductClickListener for that
 * position, which reads the same items list through this adapter.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class StarProductAdapter extends RecyclerView.Adapter {

	final StarExchangeActivity activity;

	/**
	 * This is the same list object the constructor received; getItemCount follows its size, and
	 * ProductClickListener indexes into it.
	 */
	ArrayList<HashMap<String, Object>> items;

	public StarProductAdapter(StarExchangeActivity activity, ArrayList arr) {
		this.activity = activity;
		this.items = arr;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = activity.getLayoutInflater().inflate(R.layout.transaction_item, null);
		// Inflating without a parent drops the root's XML layout params, so width is set here to
		// MATCH_PARENT (-1) and height to WRAP_CONTENT (-2).
		view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
		return new StarProductViewHolder(this, view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder _holder, int _position) {
		StarProductViewHolder holder = (StarProductViewHolder) _holder;
		View _view = holder.itemView;

		CardView cardRoot = _view.findViewById(R.id.card);
		LinearLayout contentRow = _view.findViewById(R.id.linear2);
		CardView iconCard = _view.findViewById(R.id.cardview3);
		LinearLayout bottomRow = _view.findViewById(R.id.linear5);
		CardView badgeCard = _view.findViewById(R.id.cardview4);
		ImageView iconView = _view.findViewById(R.id.imageview1);
		TextView titleView = _view.findViewById(R.id.textview3);
		TextView subtitleView = _view.findViewById(R.id.textview5);
		LinearLayout priceRow = _view.findViewById(R.id.linear9);
		ImageView arrowView = _view.findViewById(R.id.imageview4);

		((TextView) _view.findViewById(R.id.textview1)).setText(new DecimalFormat("##,###,###").format(Double.parseDouble(items.get((int) _position).get("price").toString())));

		// The price set just above is parsed as a double and grouped, so "15000" shows as
		// "15,000"; a non-numeric price throws during binding.
		titleView.setText(items.get((int) _position).get("title").toString());

		GradientDrawable gd = null;
		boolean iconSet = false;

		// The checks run in order and the first substring match wins, so "Premium Pro" takes the
		// Pro branch and "Premium Plus" the Plus branch; matching is case-sensitive.
		if (items.get((int) _position).get("title").toString().contains("MLBB Weekly")) {
			iconView.setImageResource(R.drawable.mlbb_weekly);
			gd = new MlbbWeeklyDrawable(this);
			// The drawable gets a 90-pixel radius, a zero-width stroke so no border shows, and an
			// opaque light fill.
			gd = ((MlbbWeeklyDrawable) gd).configure(90, 0, 0, 0xFFE1F5FE);
			iconSet = true;
		} else if (items.get((int) _position).get("title").toString().contains("Pro")) {
			iconView.setImageResource(R.drawable.premium_pro);
			gd = new ProDrawable(this);
			gd = ((ProDrawable) gd).configure(90, 0, 0, 0xFFEFEBE9);
			iconSet = true;
		} else if (items.get((int) _position).get("title").toString().contains("Plus")) {
			iconView.setImageResource(R.drawable.premium_plus);
			gd = new PlusDrawable(this);
			gd = ((PlusDrawable) gd).configure(90, 0, 0, 0xFFE8EAF6);
			iconSet = true;
		} else if (items.get((int) _position).get("title").toString().contains("Premium")) {
			iconView.setImageResource(R.drawable.premium);
			gd = new PremiumDrawable(this);
			gd = ((PremiumDrawable) gd).configure(90, 0, 0, 0xFFE8EAF6);
			iconSet = true;
		} else if (items.get((int) _position).get("title").toString().contains("X-Cards")) {
			iconView.setImageResource(R.drawable.xcard);
			gd = new XCardsDrawable(this);
			gd = ((XCardsDrawable) gd).configure(90, 0, 0, 0xFFE8EAF6);
			iconSet = true;
		} else if (items.get((int) _position).get("title").toString().contains("KBZ Pay")) {
			iconView.setImageResource(R.drawable.mmkap);
			gd = new KbzPayDrawable(this);
			gd = ((KbzPayDrawable) gd).configure(90, 0, 0, 0xFFE8EAF6);
			iconSet = true;
		} else if (items.get((int) _position).get("title").toString().contains("AYA Pay")) {
			iconView.setImageResource(R.drawable.aya_pay);
			gd = new AyaPayDrawable(this);
			gd = ((AyaPayDrawable) gd).configure(90, 0, 0, 0xFFE8EAF6);
			iconSet = true;
		} else {
			// Clearing both matters because a recycled row would otherwise keep the previous
			// item's icon and background.
			iconView.setImageDrawable(null);
			iconCard.setBackground(null);
		}

		// A title matching none of the keywords gets no icon and no background.
		if (iconSet && gd != null) {
			iconCard.setBackground(gd);
		}

		// A new listener is made on every bind, holding the position at that moment.
		cardRoot.setOnClickListener(new ProductClickListener(this, _position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
