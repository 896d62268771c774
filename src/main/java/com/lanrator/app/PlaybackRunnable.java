/*
 * Runs one playback tick on the UI thread by calling start() on the video, then syncing the
 * progress bar's max and position, both in milliseconds, to the video. The loading spinner is
 * hidden once playback is running.
 */
package com.lanrator.app;

import android.view.View;

class PlaybackRunnable implements Runnable {
	final PlaybackTimerTask task;
	PlaybackRunnable(PlaybackTimerTask task){ this.task = task; }
	@Override public void run(){
		task.callback.fragment.videoView.start();
		task.callback.fragment.progressBar.setMax(task.callback.fragment.videoView.getDuration());
		task.callback.fragment.progressBar.setProgress(task.callback.fragment.videoView.getCurrentPosition());
		if(task.callback.fragment.videoView.isPlaying() == true){
			task.callback.fragment.spinner.setVisibility(View.GONE);
		}
	}
}
