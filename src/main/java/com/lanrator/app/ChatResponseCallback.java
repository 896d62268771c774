/*
 * Takes the chatbot reply, types it into the reply view and adds the question and answer to the
 * stored chat history.
 */
package com.lanrator.app;

import android.text.Html;

import com.google.gson.Gson;

import java.util.HashMap;

class ChatResponseCallback implements ApiCallback {
    final AiAssistantActivity activity;

    ChatResponseCallback(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String requestId, String error) {
    }

    @Override
    public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
        try {
            // Any reply containing "Error" anywhere is treated as a rate limit before parsing is
            // tried.
            if (response.contains("Error")) {
                this.activity.typeText("Too many request please try later.", this.activity.responseText);
                return;
            }
            this.activity.responseMap = (HashMap) new Gson().fromJson(response, new ChatResponseToken(this).getType());
            // bot_response is parsed as HTML and turned into plain text, so tags are removed and
            // entities are decoded.
            this.activity.text = String.valueOf(Html.fromHtml(this.activity.responseMap.get("bot_response").toString()));
            this.activity.typeText(this.activity.text, this.activity.responseText);
            this.activity.map = new HashMap<>();
            // The question comes from askText, which AnalysisStartRunnable set. The id is a number
            // from AppUtils.randomInt(111, 999), stored as a string.
            this.activity.map.put("ask", this.activity.askText.getText().toString());
            this.activity.map.put("text", this.activity.text);
            this.activity.map.put("id", String.valueOf((long) AppUtils.randomInt(111, 999)));
            this.activity.history.add(this.activity.map);
            // The whole history list is written back as JSON under "key", and commit saves it
            // before returning.
            this.activity.commands.edit().putString("key", new Gson().toJson(this.activity.history)).commit();
        } catch (Exception e) {
            this.activity.typeText("Something went wrong please try later.", this.activity.responseText);
        }
    }
}
