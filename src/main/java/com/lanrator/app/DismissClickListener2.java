package com.lanrator.app;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final PostActivity activity;
    DismissClickListener2(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        // confirmDialog must already be created when this click arrives.
        activity.confirmDialog.dismiss();
    }
}
