/*
 * On tap, schedules SkipDelayTask one second later on the fragment's timer and stores it in
 * dismissTask so a pause can cancel it. Schedule errors, such as a cancelled timer, are ignored.
 */
package com.lanrator.app;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final AdDialogFragment owner;

    SkipClickListener(AdDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            this.owner.dismissTask = new SkipDelayTask(this);
            this.owner.timer.schedule(this.owner.dismissTask, 1000);
        } catch (Exception e) {
        }
    }
}
