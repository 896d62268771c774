/*
 * Listener set on the call-to-action text in bindViews; a click on that text does nothing.
 */
package com.lanrator.app;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener{
	final RewardAdDialog fragment;
	EmptyClickListener2(RewardAdDialog fragment) { this.fragment = fragment; }
	@Override public void onClick(View v) {}
}
