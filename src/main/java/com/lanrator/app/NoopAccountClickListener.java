/*
 * Click listener for AccountCreateActivity whose onClick does nothing. Attaching it makes a view
 * clickable with no effect.
 */
package com.lanrator.app;

import android.view.View;

class NoopAccountClickListener implements View.OnClickListener {
    final AccountCreateActivity activity;

    NoopAccountClickListener(AccountCreateActivity accountCreateActivity) {
        this.activity = accountCreateActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
