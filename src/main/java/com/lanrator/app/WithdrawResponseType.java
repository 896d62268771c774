package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class WithdrawResponseType extends TypeToken<HashMap<String, Object>> {
    final WithdrawResponseCallback callback;
    
    WithdrawResponseType(WithdrawResponseCallback callback) {
        this.callback = callback;
    }
}
