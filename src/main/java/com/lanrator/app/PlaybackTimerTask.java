/*
 * Timer-thread task that hands each tick to the UI thread as a PlaybackRunnable, because views may
 * only be changed there.
 */
package com.lanrator.app;

import java.util.TimerTask;

class PlaybackTimerTask extends TimerTask {
	final AdResponseCallback callback;
	PlaybackTimerTask(AdResponseCallback callback){ this.callback = callback; }
	@Override public void run() { callback.fragment.getActivity().runOnUiThread(new PlaybackRunnable(this)); }
}
