/*
 * Takes the config reply, stores the parsed map and its api_key on the assistant activity, and
 * then sends the text in the input box as the chat question.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class ApiKeyCallback implements ApiCallback {
    final AiAssistantActivity activity;

    ApiKeyCallback(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String requestId, String error) {
    }

    @Override
    public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
        try {
            this.activity.requestMap = (HashMap) new Gson().fromJson(response, new ApiKeyToken(this).getType());
            // If there is no api_key, the toString call throws and the catch types the error
            // message into the reply view.
            this.activity.chatApiKey = this.activity.requestMap.get("api_key").toString();
            // The question is read from the input box at this moment, not when the button was
            // tapped; AnalysisStartRunnable clears that box 800 ms after the tap.
            this.activity.sendChatMessage(this.activity.messageInput.getText().toString());
            // The send button is enabled only after the question has gone out.
            this.activity.sendButton.setEnabled(true);
        } catch (Exception e) {
            this.activity.typeText("Something went wrong please try later.", this.activity.responseText);
        }
    }
}
