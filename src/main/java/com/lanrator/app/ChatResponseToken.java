/*
 * Gson type token for the chat reply map; owner only stores the callback.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ChatResponseToken extends TypeToken<HashMap<String, Object>> {
    final ChatResponseCallback owner;

    ChatResponseToken(ChatResponseCallback owner) {
        this.owner = owner;
    }
}
