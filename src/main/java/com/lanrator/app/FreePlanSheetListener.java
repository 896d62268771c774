/*
 * Click handler that builds and shows a bottom sheet for the free plan. It inflates the interplan
 * layout into a new BottomSheetDialog and clears the sheet container's background, so that a
 * diagonal gradient with rounded bottom corners shows through. It then fills the detail text from
 * HTML and sets the plan name label.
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

class FreePlanSheetListener implements View.OnClickListener {
    final DashboardFragment owner;
    FreePlanSheetListener(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        BottomSheetDialog dialog = new BottomSheetDialog(owner.getActivity());
                // Inflated without a parent, so the view joins the window only through
                // setContentView on the next line.
                View view = owner.getActivity().getLayoutInflater().inflate(R.layout.interplan, null);
                dialog.setContentView(view);
                // design_bottom_sheet is the Material container that holds the content; making it
                // transparent lets the gradient's rounded corners show instead of the container's
                // square background.
                FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                dialog.show();
                LinearLayout mainLayout = view.findViewById(R.id.main_area_linear);
                final LinearLayout btn2 = view.findViewById(R.id.get_plan_linear);
                // These two stops are blended from top-left to bottom-right by the TL_BR
                // orientation.
                int[] colors = {Color.parseColor("#000000"), Color.parseColor("#372D22")};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // leading zeros keep the top square and 61 rounds both bottom corners.
        gradient.setCornerRadii(new float[]{0, 0, 0, 0, 61, 61, 61, 61});
        gradient.setStroke(0, Color.parseColor("#000000"));
        mainLayout.setElevation(8);
        mainLayout.setBackground(gradient);
                TextView textview1 = view.findViewById(R.id.detail_text);
                TextView textview2 = view.findViewById(R.id.plan_name);
                // Html.fromHtml turns the markup into styled text but handles only a small set of
                // tags and styles, so layout CSS such as flex, margins and shadows has no effect.
                textview1.setText(Html.fromHtml("<div style=\"font-family: sans-serif; max-width: 350px; margin: auto; text-align: center; padding: 25px; border-radius: 25px; background-color: #fff; box-shadow: 0 4px 15px rgba(0,0,0,0.05);\">\n\n  <h3 style=\"color: #2e7d32; margin-bottom: 15px; font-size: 1.2rem;\">Available</h3>\n  \n  <div style=\"display: flex; flex-direction: column; align-items: flex-start; margin-left: 20%; margin-bottom: 20px;\">\n    <div style=\"margin-bottom: 10px;\">\uD83D\uDFE2 <span style=\"font-weight: 500; margin-left: 8px;\">100MB Video Upload</span></div>\n    <div style=\"margin-bottom: 10px;\">\uD83D\uDFE2 <span style=\"font-weight: 500; margin-left: 8px;\">15 Videos / Month</span></div>\n    <div style=\"margin-bottom: 10px;\">\uD83D\uDFE2 <span style=\"font-weight: 500; margin-left: 8px;\">Video Monetization</span></div>\n  </div>\n\n  <hr style=\"border: 0; border-top: 1px solid #f0f0f0; margin: 20px 0;\">\n\n  <h3 style=\"color: #c62828; margin-bottom: 15px; font-size: 1.2rem;\">Not Available</h3>\n  \n  <div style=\"display: flex; flex-direction: column; align-items: flex-start; margin-left: 20%;\">\n    <div style=\"margin-bottom: 10px; color: #777;\">\u274C <span style=\"margin-left: 8px;\">Weekly Video Tickets</span></div>\n    <div style=\"margin-bottom: 10px; color: #777;\">\u274C <span style=\"margin-left: 8px;\">Premium Plus Badge</span></div>\n    <div style=\"margin-bottom: 10px; color: #777;\">\u274C <span style=\"margin-left: 8px;\">X-Card Access</span></div>\n    <div style=\"margin-bottom: 10px; color: #777;\">\u274C <span style=\"margin-left: 8px;\">Video Download</span></div>\n    <div style=\"margin-bottom: 10px; color: #777;\">\u274C <span style=\"margin-left: 8px;\">Blue Badge</span></div>\n    <div style=\"margin-bottom: 10px; color: #777;\">\u274C <span style=\"margin-left: 8px;\">Ad-Free</span></div>\n  </div>\n\n</div>\n"));
                textview2.setText("D Lite Free Plan");
                // Being cancelable lets a back press or a tap outside the sheet dismiss it.
                dialog.setCancelable(true);
                dialog.show();
    }
}
