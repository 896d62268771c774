/*
 * Completion listener for a topic subscribe task; it reads task.isSuccessful() and discards the
 * value, so success and failure end the same way.
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SubscribeCompleteListener implements OnCompleteListener<Void> {
    final TopicSubscriptionCallback owner;

    SubscribeCompleteListener(TopicSubscriptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        task.isSuccessful();
    }
}
