/*
 * Starts PrivacyploicyActivity by setting that class on the activity's shared intent field; any
 * action, data or extras already on that intent carry over.
 */
package com.lanrator.app;

import android.view.View;

class PrivacyPolicyClickListener2 implements View.OnClickListener {
    final AccountCreateActivity owner;
    PrivacyPolicyClickListener2(AccountCreateActivity owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        owner.intent.setClass(owner.getApplicationContext(), PrivacyploicyActivity.class);
        owner.startActivity(owner.intent);
    }
}
