package com.lanrator.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ProfileCompleteListener implements OnCompleteListener {
    final PostActivity activity;

    ProfileCompleteListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
    }
}
