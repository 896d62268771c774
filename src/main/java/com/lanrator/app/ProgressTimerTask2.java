/*
 * On each timer tick, posts ProgressUpdateRunnable2 to the UI thread while the activity is alive.
 * Once the activity is finishing or destroyed, the task cancels itself and the Timer stops running
 * it.
 */
package com.lanrator.app;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.TimerTask;

class ProgressTimerTask2 extends TimerTask {

final VideoplayerviewActivity activity;


    private final ProgressBar progressBar;
    private final TextView textView; 

    ProgressTimerTask2(VideoplayerviewActivity activity,ProgressBar progressBar, TextView textView){
this.activity = activity;
        this.progressBar = progressBar; 
        this.textView = textView;
    }

   @Override 
public void run(){
if (!activity.isFinishing() && !activity.isDestroyed()) {
activity.runOnUiThread(new ProgressUpdateRunnable2(
this, progressBar, textView
));
} else {
cancel();
}

}

}
