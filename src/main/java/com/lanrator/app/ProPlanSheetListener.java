/*
 * Click handler that shows the pro plan in a bottom sheet built from the interplan layout. The
 * sheet container is made transparent and the main area gets a diagonal two-colour gradient with
 * rounded bottom corners. The detail text, name and price labels are filled in, and the get-plan
 * row opens the community page through ProTelegramListener.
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

class ProPlanSheetListener implements View.OnClickListener {
    final DashboardFragment owner;
    ProPlanSheetListener(DashboardFragment owner) {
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
                final LinearLayout btn = view.findViewById(R.id.get_plan_linear);
                int[] colors = {Color.parseColor("#00FF00"), Color.parseColor("#00CDCA")};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        // Pairs run top-left, top-right, bottom-right and bottom-left, so only the two bottom
        // corners get radius 43.
        gradient.setCornerRadii(new float[]{0, 0, 0, 0, 43, 43, 43, 43});
        gradient.setStroke(0, Color.parseColor("#000000"));
        // Elevation is in pixels; 9 is higher than the free sheet's 8 and the premium sheet's 3.
        mainLayout.setElevation(9);
        mainLayout.setBackground(gradient);
        final TextView heading = view.findViewById(R.id.detail_text);
        // The markup nests a card div with padding, rounded corners and a shadow, but
        // Html.fromHtml supports none of that styling, so mainly the h3 headings and br breaks
        // shape the text.
        heading.setText(Html.fromHtml("<div style=\"font-family: 'Segoe UI', Roboto, sans-serif; padding: 20px; background-color: #f9f9f9;\">\n\n  <div style=\"max-width: 380px; margin: auto; padding: 25px; border-radius: 20px; background-color: #ffffff; box-shadow: 0 10px 25px rgba(0,0,0,0.05);\">\n\n    <h3 style=\"color: #2e7d32; text-align: center; margin-bottom: 20px; font-size: 22px;\">Available</h3>\n\n    <div style=\"line-height: 2; font-size: 15px; color: #333;\">\n      \uD83D\uDFE2 2GB Video Upload Size <br>\n      \uD83D\uDFE2 Earn Money from Videos <br>\n      \uD83D\uDFE2 100 Weekly Video Tickets <br>\n      \uD83D\uDFE2 Premium Pro Mark <br>\n      \uD83D\uDFE2 Get 20 X-Cards <br>\n      \uD83D\uDFE2 Download Permission <br>\n      \uD83D\uDFE2 No Interstitial & Mid-roll Ads <br>\n    </div>\n\n    <h3 style=\"color: #757575; text-align: center; margin: 25px 0 15px; font-size: 20px;\">Unavailable</h3>\n\n    <div style=\"line-height: 2; font-size: 15px; color: #9e9e9e;\">\n      \u274C Blue Verification Badge <br>\n      \u274C Join X-Card Program <br>\n      \u274C Full Ad-Free Experience <br>\n    </div>\n\n  </div>\n\n</div>"));
                final TextView plan_price = view.findViewById(R.id.plan_price);
                TextView plan_name = view.findViewById(R.id.plan_name);
                plan_name.setText("D Lite Premium Pro");
                plan_price.setText("15,000 MMK/Month");
                // The listener receives this sheet listener and reaches the fragment's starIntent
                // and startActivity through its owner field.
                btn.setOnClickListener(new ProTelegramListener(this));
                dialog.setCancelable(true);
                dialog.show();
    }
}
