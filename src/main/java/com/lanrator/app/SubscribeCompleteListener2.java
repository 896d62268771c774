/*
 * Completion listener for the topic subscription made after a "status" reply of "true". It reads
 * whether the task succeeded but changes no state, so a failed subscription still leaves the label
 * as "Followed".
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SubscribeCompleteListener2 implements OnCompleteListener<Void> {
            final FollowStatusCallback parent;

            SubscribeCompleteListener2(FollowStatusCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onComplete(@NonNull Task<Void> task) {
                task.isSuccessful();
            }
        }
