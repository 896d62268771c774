/*
 * Click handler that shows the premium plan in a bottom sheet built from the interplan layout. The
 * sheet container is made transparent and the main area gets a two-colour diagonal gradient with
 * rounded bottom corners. The labels receive the plan name, the price and an HTML feature list.
 * The get-plan row opens the community page through PremiumTelegramListener.
 */
package com.lanrator.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class PremiumPlanSheetListener implements View.OnClickListener {
    final DashboardFragment owner;
    PremiumPlanSheetListener(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        BottomSheetDialog dialog = new BottomSheetDialog(owner.getActivity());
                View view = owner.getActivity().getLayoutInflater().inflate(R.layout.interplan, null);
                dialog.setContentView(view);
                // Clearing the Material sheet container's background lets the gradient's rounded
                // corners show through.
                FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                dialog.show();
                LinearLayout mainLayout = view.findViewById(R.id.main_area_linear);
                final LinearLayout btn2 = view.findViewById(R.id.get_plan_linear);
                int[] colors = {Color.parseColor("#00DEFF"), Color.parseColor("#FFD900")};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        // Pairs run top-left, top-right, bottom-right and bottom-left, so only the two bottom
        // corners get radius 25.
        gradient.setCornerRadii(new float[]{0, 0, 0, 0, 25, 25, 25, 25});
        gradient.setStroke(0, Color.parseColor("#000000"));
        mainLayout.setElevation(3);
        mainLayout.setBackground(gradient);
        TextView textview1 = view.findViewById(R.id.detail_text);
                TextView textview2 = view.findViewById(R.id.plan_price);
                // Html.fromHtml keeps only the tags it supports, such as h3 and br, and drops most
                // CSS, so line breaks come from the br tags rather than from the styles.
                textview1.setText(Html.fromHtml("<div style=\"font-family: 'Segoe UI', sans-serif; padding: 20px;\">\n\n  <h3 style=\"color: #2e7d32; margin-bottom: 15px;\">Available</h3>\n\n  <div style=\"line-height: 2; font-size: 15px;\">\n    \uD83D\uDFE2 1GB Video Upload <br>\n    \uD83D\uDFE2 Video Monetization <br>\n    \uD83D\uDFE2 50 Weekly Tickets <br>\n    \uD83D\uDFE2 Premium Badge <br>\n    \uD83D\uDFE2 10 X-Cards <br>\n  </div>\n\n  <h3 style=\"color: #c62828; margin: 20px 0 15px;\">Not Available</h3>\n\n  <div style=\"line-height: 2; font-size: 15px; color: #757575;\">\n    \u274C Download Videos <br>\n    \u274C Blue Badge <br>\n    \u274C Join X-Card <br>\n    \u274C No Ads <br>\n  </div>\n\n</div>"));
                TextView textview3 = view.findViewById(R.id.plan_name);
                textview3.setText("D Lite Premium");
                textview2.setText("8,000 MMK/Month");
                // The listener receives this sheet listener and reaches the fragment's starIntent
                // and startActivity through its owner field.
                btn2.setOnClickListener(new PremiumTelegramListener(this));
                dialog.setCancelable(true);
                dialog.show();
    }
}
