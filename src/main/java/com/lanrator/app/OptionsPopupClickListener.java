/*
 * Opens the channel's overflow menu as a popup anchored under menuButton. Each tap inflates a new
 * option_menu_layout and styles its parts with the four GradientDrawable subclasses. Its two rows
 * are wired to FirstOptionClickListener and ReportClickListener.
 */
package com.lanrator.app;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

class OptionsPopupClickListener implements View.OnClickListener {
        final VisitChannelActivity activity;

        OptionsPopupClickListener(VisitChannelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View viewMainClicked) {
            View moreLayout = activity.getLayoutInflater().inflate(R.layout.option_menu_layout, null);
            // The last argument makes the popup focusable, so it receives key events such as back
            // while it is shown.
            final PopupWindow popupWindow = new PopupWindow(moreLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            LinearLayout layout1 = moreLayout.findViewById(R.id.layout1);
            LinearLayout layout2 = moreLayout.findViewById(R.id.layout2);
            View view3 = moreLayout.findViewById(R.id.view3);
            LinearLayout headerLayout = moreLayout.findViewById(R.id.header_layout);
            // Background shapes for the popup's views
            view3.setBackground(new ButtonBackgroundDrawable(this).styleShape(20, 2, 0x66FFFFFF, 0x66FFFFFF));
            headerLayout.setBackground( new HeaderBackgroundDrawable(this).styleShape(0, 0, 0x66FFFFFF, 0x66FFFFFF));
            layout1.setBackground(new ItemBackgroundDrawable(this).styleShape(0, 0, 0x66FFFFFF, 0x66FFFFFF));
            layout2.setBackground(new FooterBackgroundDrawable(this).styleShape(0, 0, 0x66FFFFFF, 0x66FFFFFF));

            // The ColorStateList has one state set, the empty one, which matches every state, so
            // the ripple is always #BDBDBD. With null content and null mask, the ripple has no
            // underlying layer and no mask.
            layout1.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")}), null, null));
            layout2.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")}), null, null));
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.showAsDropDown(activity.menuButton, 0, 0);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            layout1.setOnClickListener(new FirstOptionClickListener(this));
            layout2.setOnClickListener(new ReportClickListener(this));
        }
    }
