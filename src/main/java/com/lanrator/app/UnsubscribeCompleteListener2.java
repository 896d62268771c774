/*
 * Completion listener for the topic unsubscription made after a "post" reply other than "true".
 * Its result is not acted on, and the label already reads "Follow" before it runs, whatever the
 * outcome.
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class UnsubscribeCompleteListener2 implements OnCompleteListener<Void> {
                        final FollowStatusCallback parent;

                        UnsubscribeCompleteListener2(FollowStatusCallback parent) {
                            this.parent = parent;
                        }

                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    }
