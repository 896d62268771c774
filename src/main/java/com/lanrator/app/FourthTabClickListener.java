/*
 * Selects the fourth plan tab: bounces the vip layout, tints its icon near-white, clears the other
 * tabs' backgrounds, installs a FourthTabDrawable pill with elevation 15, stores 4 in savedTab and
 * calls showFragment(false).
 */
package com.lanrator.app;

import android.graphics.PorterDuff;
import android.view.View;

class FourthTabClickListener implements View.OnClickListener {

  final HomeActivity activity;

  FourthTabClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View _view) {
    activity._bounceclick(activity.planVipLayout);

    activity.planVipIcon.setColorFilter(
      0xFFFAFAFA,
      PorterDuff.Mode.MULTIPLY
    );

    // Transparent backgrounds drop the pill from whichever tab held it.
    activity.planBasicLayout.setBackgroundColor(0x00000000);
    activity.planProLayout.setBackgroundColor(0x00000000);
    activity.planPremiumLayout.setBackgroundColor(0x00000000);
    FourthTabDrawable gg = new FourthTabDrawable(this);
    activity.planVipLayout.setBackground(gg);
    activity.planVipLayout.setElevation((float) 15);
    activity.savedTab = 4;
    activity.showFragment(false);
  }

}
