/*
 * Mirrors the position of secondaryPlayer in progressBar and drives a countdown label, enabling
 * textView once bufferSeconds reaches zero. With no player, or on any exception, it cancels
 * playbackTask.
 */
package com.lanrator.app;

import android.widget.ProgressBar;
import android.widget.TextView;

class ProgressUpdateRunnable2 implements Runnable {

final ProgressTimerTask2 progressTask;


    private final ProgressBar progressBar;
    private final TextView textView; 

    ProgressUpdateRunnable2(ProgressTimerTask2 progressTask ,ProgressBar progressBar, TextView textView){
this.progressTask = progressTask;
        this.progressBar = progressBar; 
        this.textView = textView;
    }

   @Override 
public void run(){
if(progressTask.activity.secondaryPlayer != null){ 
try{
progressBar.setMax((int)progressTask.activity.secondaryPlayer.getDuration());
progressBar.setProgress((int)progressTask.activity.secondaryPlayer.getCurrentPosition());

// This is an exact compare, and steps of 1.0 land on 0.0 only from a whole starting value, for
// example 3, 2, 1, 0. After that, every run returns here.
if(progressTask.activity.bufferSeconds == 0.0) {
textView.setText("ကျော်ရန်");
textView.setEnabled(true);
return;
}

// Only clips longer than 30000 ms count down. Shorter ones show the formatted position and never
// decrement bufferSeconds.
if(progressTask.activity.secondaryPlayer.getDuration() > 30000){
progressTask.activity.bufferSeconds -= 1.0;
textView.setText("Video သည်"+String.valueOf((long)progressTask.activity.bufferSeconds).concat("s")+"တွင်ပြသမည်");

} else {
textView.setText("Video သည်"+progressTask.activity.formatTime(progressTask.activity.secondaryPlayer.getCurrentPosition())+"တွင်ပြသမည်");
}
} catch (Exception err){
progressTask.activity.playbackTask.cancel();

}
} else {
progressTask.activity.playbackTask.cancel();
}

}

}
