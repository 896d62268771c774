package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listens for the completion of a Task<Void>. onComplete queries isSuccessful and uses the result
 * for nothing, so no state or view changes on success or failure.
 */
class TaskCompleteListener implements OnCompleteListener<Void> {
    final HomeActivity activity;

    TaskCompleteListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        task.isSuccessful();
    }
}
