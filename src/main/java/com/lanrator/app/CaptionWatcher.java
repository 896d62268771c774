package com.lanrator.app;

import android.text.Editable;
import android.text.TextWatcher;

class CaptionWatcher implements TextWatcher {
    final PostActivity activity;

    CaptionWatcher(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
