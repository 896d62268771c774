package com.lanrator.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class CompleteListener implements OnCompleteListener {
    final Object host;

    CompleteListener(Object host) {
        this.host = host;
    }

    @Override
    public void onComplete(Task task) {
    }
}
