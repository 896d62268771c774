/*
 * One-shot timer task that closes the dialog by posting a DismissRunnable to the UI thread.
 */
package com.lanrator.app;

import java.util.TimerTask;

class SkipTimerTask extends TimerTask {
	final SkipClickListener2 owner;
	SkipTimerTask(SkipClickListener2 owner){ this.owner = owner; }
	@Override public void run() { owner.fragment.getActivity().runOnUiThread(new DismissRunnable(this)); }
}
