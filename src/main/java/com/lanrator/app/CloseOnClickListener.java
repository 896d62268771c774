/*
 * Click handler that closes the given IncomeActivity by calling finish on it, whichever view is
 * clicked.
 */
package com.lanrator.app;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final IncomeActivity activity;

    CloseOnClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
