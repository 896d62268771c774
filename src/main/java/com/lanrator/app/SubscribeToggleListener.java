/*
 * Completion listener for the topic subscription made after a follow "post" reply of "true".
 * Whether the task succeeded is read and nothing further is done, so the screen, already set to
 * "Followed", is left as it is.
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SubscribeToggleListener implements OnCompleteListener<Void> {
                        final FollowStatusCallback parent;

                        SubscribeToggleListener(FollowStatusCallback parent) {
                            this.parent = parent;
                        }

                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    }
