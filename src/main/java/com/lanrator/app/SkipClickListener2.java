/*
 * Handles the skip button by pulsing the reward card, then scheduling a SkipTimerTask that closes
 * the dialog one second later. The task is stored in countdownTask, the field that onStop cancels.
 */
package com.lanrator.app;

import android.view.View;

class SkipClickListener2 implements View.OnClickListener{
	final RewardAdDialog fragment;
	SkipClickListener2(RewardAdDialog fragment) { this.fragment = fragment; }
	@Override public void onClick(View v) {
		fragment.pulseView(fragment.rewardCard);
		fragment.countdownTask = new SkipTimerTask(this);
		fragment.timer.schedule(fragment.countdownTask, 1000);
	}
}
