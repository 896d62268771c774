/*
 * Selects the second plan tab: bounces the pro layout, filters its icon near-white, clears the
 * other three tab backgrounds, stores 2 in savedTab, calls showFragment(false), then gives the pro
 * layout a SecondTabDrawable pill and raises it.
 */
package com.lanrator.app;

import android.graphics.PorterDuff;
import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

  final HomeActivity activity;

  SecondTabClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View _view) {
    activity._bounceclick(activity.planProLayout);
    activity.planProIcon.setColorFilter(
            0xFFFAFAFA,
            PorterDuff.Mode.MULTIPLY
    );

    // Clearing to transparent removes any pill left on another tab.
    activity.planBasicLayout.setBackgroundColor(0x00000000);
    activity.planPremiumLayout.setBackgroundColor(0x00000000);
    activity.planVipLayout.setBackgroundColor(0x00000000);
    activity.savedTab = 2;
    activity.showFragment(false);

    SecondTabDrawable gg = new SecondTabDrawable(this);
    activity.planProLayout.setBackground(gg);
    activity.planProLayout.setElevation((float) 15);
  }


}
