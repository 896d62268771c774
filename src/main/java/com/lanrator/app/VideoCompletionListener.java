/*
 * When the ad video ends, it records "data"="done", stops the current timer task, shows the reward
 * card and hides the progress bar. If countdownTask is still null, the cancel throws and the
 * exception is swallowed, so the card stays hidden.
 */
package com.lanrator.app;

import android.media.MediaPlayer;
import android.view.View;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final RewardAdDialog fragment;
	VideoCompletionListener(RewardAdDialog fragment) { this.fragment = fragment; }
	@Override public void onCompletion(MediaPlayer _mediaPlayer){
		try{
			fragment.dataPrefs.edit().putString("data","done").commit();
			fragment.countdownTask.cancel();
			fragment.rewardCard.setVisibility(View.VISIBLE);
			fragment.progressBar.setVisibility(View.GONE);
		}catch(Exception _e){}
	}
}
