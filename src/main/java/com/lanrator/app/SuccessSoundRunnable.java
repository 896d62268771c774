/*
 * Plays the success sound on the UI thread for the activity owning the SuccessDelayTask.
 */
package com.lanrator.app;

class SuccessSoundRunnable implements Runnable{

			final SuccessDelayTask task;

			SuccessSoundRunnable(SuccessDelayTask task) {
				this.task = task;
			}
			
			@Override
			public void run(){
				// Plays sound 1 at full volume on both channels with priority 1, no loop (0) and
				// normal rate (1); the stream id goes into soundId.
				task.activity.soundId = task.activity.soundPool.play(1, (float)1, (float)1, (int)1, (int)0, (float)1);
			}
		}
