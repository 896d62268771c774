package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SendCodeResponseType extends TypeToken<HashMap<String, Object>> {
    final SendCodeResponseCallback callback;
    
    SendCodeResponseType(SendCodeResponseCallback callback) {
        this.callback = callback;
    }
}
