/*
 * Handles a tap on the second tab of the referral screen. It fills the history tab with the active
 * color and gives the withdraw tab a transparent fill. It plays the bounce on the history tab
 * before showing a new PromoCodeFragment in the fragment container.
 */
package com.lanrator.app;

import android.view.View;

class SecondTabClickListener2 implements View.OnClickListener {
   final ReferralProgramActivity activity;

   SecondTabClickListener2(ReferralProgramActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // This is the same ARGB fill the first-tab listener uses for its active tab, and fill 0 is
      // fully transparent.
      this.activity.historyLayout.setBackground(new SecondTabActiveBackground(this).configure(90, 0, 0, -16235265));
      this.activity.withdrawLayout.setBackground(new SecondTabInactiveBackground(this).configure(90, 0, 0, 0));
      this.activity._bounceclick(this.activity.historyLayout);
      PromoCodeFragment fragment = new PromoCodeFragment();
      this.activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null).commit();
      this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
   }
}
