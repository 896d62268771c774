/*
 * Shows the pending question with a slide-in and clears the input box.
 */
package com.lanrator.app;

class AnalysisStartRunnable implements Runnable {
    final AnalysisDelayTask task;

    AnalysisStartRunnable(AnalysisDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.owner.activity.greetingLayout.setVisibility(0);
        // The question is copied before the input is cleared on the last line; if the order were
        // reversed, askText would be empty.
        this.task.owner.activity.askText.setText(this.task.owner.activity.messageInput.getText().toString());
        this.task.owner.activity.responseText.setText("Analysis...");
        // The shared fade animator is retargeted to slide the greeting layout up from 80 px below
        // its place over 500 ms.
        this.task.owner.activity.fade.setTarget(this.task.owner.activity.greetingLayout);
        this.task.owner.activity.fade.setPropertyName("translationY");
        this.task.owner.activity.fade.setFloatValues(80.0f, 0.0f);
        this.task.owner.activity.fade.setDuration(500);
        this.task.owner.activity.fade.start();
        this.task.owner.activity.messageInput.setText("");
    }
}
