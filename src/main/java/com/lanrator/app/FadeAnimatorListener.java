package com.lanrator.app;

import android.animation.AnimatorListenerAdapter;

class FadeAnimatorListener extends AnimatorListenerAdapter {
    final VideoplayerviewActivity activity;

    FadeAnimatorListener(VideoplayerviewActivity activity) {
        this.activity = activity;
    }
}
