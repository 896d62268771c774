/*
 * Selects the first plan tab: bounces the basic layout, clears the other three tab backgrounds,
 * gives the basic layout a FirstTabDrawable pill and elevation 15, stores 1 in savedTab and calls
 * showFragment(false).
 */
package com.lanrator.app;

import android.graphics.PorterDuff;
import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

  final HomeActivity activity;

  FirstTabClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View _view) {
    activity._bounceclick(activity.planBasicLayout);

    activity.planBasicIcon.setColorFilter(
            0xFFFAFAFA,
            PorterDuff.Mode.MULTIPLY
    );

    // A transparent color replaces any pill drawable that an earlier selection left on another
    // tab.
    activity.planProLayout.setBackgroundColor(0x00000000);
    activity.planPremiumLayout.setBackgroundColor(0x00000000);
    activity.planVipLayout.setBackgroundColor(0x00000000);
    FirstTabDrawable gg = new FirstTabDrawable(this);
    activity.planBasicLayout.setBackground(gg);
    activity.planBasicLayout.setElevation((float) 15);
    activity.savedTab = 1;
    activity.showFragment(false);
  }


}
