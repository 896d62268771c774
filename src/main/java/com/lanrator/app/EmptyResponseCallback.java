package com.lanrator.app;

import java.util.HashMap;

class EmptyResponseCallback implements ApiCallback {
    final CryptoPayoutActivity activity;
    
    EmptyResponseCallback(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String jsonResponse, HashMap<String, Object> headers) {}
    
    @Override
    public void onFailure2(String tag, String message) {}
}
