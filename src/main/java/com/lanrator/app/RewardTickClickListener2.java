/*
 * Opens AdsRewardTickActivity from HomeActivity with a slide-left transition. It first runs the
 * activity's bounce effect on its cardView rather than on the tapped view.
 */
package com.lanrator.app;

import android.content.Intent;
import android.view.View;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

class RewardTickClickListener2 implements View.OnClickListener {
    final HomeActivity activity;

    RewardTickClickListener2(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity._bounceclick(this.activity.cardView);
        this.activity.startActivity(new Intent(this.activity, AdsRewardTickActivity.class));
        // Runs after startActivity, so the transition applies to the launch just requested.
        Animatoo.animateSlideLeft(this.activity);
    }
}
