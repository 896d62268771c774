/*
 * Handles a tap on the first tab of the referral screen. It fills the withdraw tab with the active
 * color and gives the history tab a transparent fill. It then shows a new RewardFragment in the
 * fragment container and plays the activity's bounce on the withdraw tab.
 */
package com.lanrator.app;

import android.view.View;

class FirstTabClickListener2 implements View.OnClickListener {
   final ReferralProgramActivity activity;

   FirstTabClickListener2(ReferralProgramActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // The fill is an ARGB int, and the same value marks the active tab in
      // SecondTabClickListener2; fill 0 is fully transparent.
      this.activity.withdrawLayout.setBackground(new FirstTabActiveBackground(this).configure(90, 0, 0, -16235265));
      this.activity.historyLayout.setBackground(new FirstTabInactiveBackground(this).configure(90, 0, 0, 0));
      RewardFragment fragment = new RewardFragment();
      this.activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null).commit();
      this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
      this.activity._bounceclick(this.activity.withdrawLayout);
   }
}
