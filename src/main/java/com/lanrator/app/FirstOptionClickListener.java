package com.lanrator.app;

import android.view.View;

class FirstOptionClickListener implements View.OnClickListener {
    final OptionsPopupClickListener parent;

    FirstOptionClickListener(OptionsPopupClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
    }
}
