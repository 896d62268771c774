/*
 * Selects the third plan tab: bounces the premium layout, clears the other three tab backgrounds,
 * installs a ThirdTabDrawable pill with elevation 15, stores 3 in savedTab and calls
 * showFragment(false).
 */
package com.lanrator.app;

import android.graphics.PorterDuff;
import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {

  final HomeActivity activity;

  ThirdTabClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View _view) {
    activity._bounceclick(activity.planPremiumLayout);

    // MULTIPLY by 0xFAFAFA scales each channel by 250/255, about 98%, so the icon stays nearly its
    // own color.
    activity.planPremiumIcon.setColorFilter(
      0xFFFAFAFA,
      PorterDuff.Mode.MULTIPLY
    );

    activity.planBasicLayout.setBackgroundColor(0x00000000);
    activity.planProLayout.setBackgroundColor(0x00000000);
    activity.planVipLayout.setBackgroundColor(0x00000000);
    ThirdTabDrawable gg = new ThirdTabDrawable(this);
    activity.planPremiumLayout.setBackground(gg);
    activity.planPremiumLayout.setElevation((float) 15);
    activity.savedTab = 3;
    activity.showFragment(false);
  }



}
