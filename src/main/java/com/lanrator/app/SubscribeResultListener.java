/*
 * Completion listener for the subscribe made after a "post" response; it reads isSuccessful() and
 * discards the value, so either outcome is ignored.
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SubscribeResultListener implements OnCompleteListener<Void> {
    final TopicSubscriptionCallback owner;

    SubscribeResultListener(TopicSubscriptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        task.isSuccessful();
    }
}
