package com.lanrator.app;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final CryptoPayoutActivity activity;
    
    PrivacyPolicyClickListener(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        activity.intent.setClass(activity.getApplicationContext(), PrivacyploicyActivity.class);
        activity.startActivity(activity.intent);
    }
}
