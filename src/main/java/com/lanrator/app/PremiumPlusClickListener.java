/*
 * Builds and shows a bottom sheet from DashboardFragment that advertises the Premium Plus tier.
 * Each click inflates a fresh cash_ads_sheet, paints its header with a diagonal blue-to-cyan
 * gradient, fills the description from an HTML string and sets the plan name and monthly price. It
 * then makes the card open a channel link through TelegramLinkClickListener2, which reaches the
 * fragment back through this listener.
 */
package com.lanrator.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class PremiumPlusClickListener implements View.OnClickListener {

	final DashboardFragment fragment;

	PremiumPlusClickListener(DashboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		BottomSheetDialog bs = new BottomSheetDialog(fragment.getActivity());
		View bsView = fragment.getActivity().getLayoutInflater().inflate(R.layout.cash_ads_sheet, null);
		bs.setContentView(bsView);
		((View) bs.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
		bs.show();
		LinearLayout promoLayout = (LinearLayout) bsView.findViewById(R.id.promoLayout);
		LinearLayout invCardLayout = (LinearLayout) bsView.findViewById(R.id.invCardLayout);
		// TL_BR runs the gradient from the top-left corner to the bottom-right corner.
		GradientDrawable iconBgShape = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR,
				new int[] { Color.parseColor("#0085FF"), Color.parseColor("#00FFFF")});
		// The eight values are x and y radii for top-left, top-right, bottom-right and
		// bottom-left, so the top corners stay square and the bottom two are rounded by 43 pixels.
		iconBgShape.setCornerRadii(new float[] { 0,0,0,0, 43, 43, 43, 43});
		// A zero-width stroke draws no border.
		iconBgShape.setStroke(0, Color.parseColor("#000000"));
		promoLayout.setElevation(9);
		promoLayout.setBackground(iconBgShape);
		TextView descText = (TextView) bsView.findViewById(R.id.descText);
		// Html.fromHtml renders only a small set of tags and inline styles, so layout CSS such as
		// flex, gradients and shadows has no visible effect; the heading, the lines and their text
		// carry the content.
		descText.setText(Html.fromHtml("<div style=\"display: flex; justify-content: center; font-family: 'Segoe UI', Roboto, sans-serif; padding: 20px;\">\n"
		+ "\n"
		+ "  <div style=\"width: 360px; padding: 25px; border-radius: 25px; background: linear-gradient(145deg, #ffffff, #f0f4f8); box-shadow: 0 15px 35px rgba(13, 71, 161, 0.1); border: 1px solid #e1e8ed; position: relative;\">\n"
		+ "\n"
		+ "    <div style=\"position: absolute; top: 0; left: 0; width: 100%; height: 6px; background: linear-gradient(90deg, #0d47a1, #1976d2); border-radius: 25px 25px 0 0;\"></div>\n"
		+ "\n"
		+ "    <h3 style=\"color: #0d47a1; text-align: center; margin-bottom: 25px; font-size: 22px; font-weight: 800; letter-spacing: 1px;\">\n"
		+ "      Premium Plus\n"
		+ "    </h3>\n"
		+ "\n"
		+ "    <div style=\"display: flex; flex-direction: column; gap: 12px; font-size: 15px;\">\n"
		+ "\n"
		+ "      <div>\ud83d\udfe2 4GB Video Upload</div>\n"
		+ "      <div>\ud83d\udfe2 Full Video Monetization</div>\n"
		+ "      <div>\ud83d\udfe2 200 Weekly Tickets</div>\n"
		+ "      <div>\ud83d\udfe2 Premium Plus Badge</div>\n"
		+ "      <div>\ud83d\udfe2 50 X-Cards Included</div>\n"
		+ "      <div>\ud83d\udfe2 Unlimited Downloads</div>\n"
		+ "      <div style=\"color:#1976d2; font-weight:700;\">\ud83d\udfe2 Official Blue Badge</div>\n"
		+ "      <div>\ud83d\udfe2 Join X-Card Program</div>\n"
		+ "      <div style=\"color:#2e7d32; font-weight:700;\">\ud83d\udfe2 100% Ad-Free Experience</div>\n"
		+ "\n"
		+ "    </div>\n"
		+ "\n"
		+ "    <div style=\"margin-top: 25px; padding-top: 15px; text-align: center; color: #546e7a; font-size: 13px; border-top: 1px dashed #cfd8dc;\">\n"
		+ "      \u2728 All features unlocked\n"
		+ "    </div>\n"
		+ "\n"
		+ "  </div>\n"
		+ "\n"
		+ "</div>"));
		TextView checkTextV = (TextView) bsView.findViewById(R.id.cashCheckText);
		TextView agencyTextV = (TextView) bsView.findViewById(R.id.cashBonusText);
		agencyTextV.setText("D Lite Premium Plus");
		checkTextV.setText("50,000 MMK/Month");
		// Passing this listener gives the link handler access to the fragment and its shared
		// intent.
		invCardLayout.setOnClickListener(new TelegramLinkClickListener2(this));
		bs.setCancelable(true);
		bs.show();
	}
}
