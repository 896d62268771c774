package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LinkClickListener3 implements View.OnClickListener {
    final DashboardFragment owner;
    LinkClickListener3(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        // Opens storageUrl outside the app through the shared ticketsIntent, without the class
        // that StarExchangeClickListener set on it.
        owner.ticketsIntent.setComponent(null);
        owner.ticketsIntent.setAction(Intent.ACTION_VIEW);
owner.ticketsIntent.setData(Uri.parse(owner.storageUrl));
owner.startActivity(owner.ticketsIntent);
// requestAdRemoval is called only for a non-empty ticketsCode; a null code would throw here.
if(!owner.ticketsCode.equals("")){
    owner.requestAdRemoval(owner.ticketsCode);
}
    }
}
