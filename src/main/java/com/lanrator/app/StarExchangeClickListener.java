/*
 * Opens StarExchangeActivity by setting its class on the fragment's shared ticketsIntent, which
 * then keeps that component for later uses of the same intent.
 */
package com.lanrator.app;

import android.view.View;

class StarExchangeClickListener implements View.OnClickListener {
    final DashboardFragment owner;
    StarExchangeClickListener(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        owner.ticketsIntent.setClass(owner.getContext().getApplicationContext(), StarExchangeActivity.class);
        owner.startActivity(owner.ticketsIntent);
    }
}
