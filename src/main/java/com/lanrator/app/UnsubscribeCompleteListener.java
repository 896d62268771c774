/*
 * Completion listener for the topic unsubscribe; it reads isSuccessful() and discards the value,
 * so a failed unsubscribe goes unnoticed.
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class UnsubscribeCompleteListener implements OnCompleteListener<Void> {
    final TopicSubscriptionCallback owner;

    UnsubscribeCompleteListener(TopicSubscriptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        task.isSuccessful();
    }
}
