/*
 * Starts a chat turn when the send button is tapped.
 */
package com.lanrator.app;

import android.view.View;

class AssistantSendClickListener implements View.OnClickListener {
    final AiAssistantActivity activity;

    AssistantSendClickListener(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        // Empty input or input longer than 600 characters is ignored with no message; 600
        // characters still sends, and 601 does not.
        if (this.activity.messageInput.getText().toString().equals("") || this.activity.messageInput.getText().toString().length() > 600) {
            return;
        }
        this.activity.isTyping = true;
        // requestConfig starts the fetch whose callback sends the question. Meanwhile the reply
        // view is cleared and the chat container fades in, and 800 ms later AnalysisDelayTask
        // shows the question.
        this.activity.requestConfig();
        this.activity.greetingLayout.setVisibility(8);
        this.activity.responseText.setText("");
        this.activity.fade.setTarget(this.activity.chatContainer);
        this.activity.fade.setPropertyName("alpha");
        this.activity.fade.setFloatValues(0.0f, 1.0f);
        this.activity.fade.setDuration(500);
        this.activity.fade.start();
        this.activity.timerTask = new AnalysisDelayTask(this);
        this.activity.typingTimer.schedule(this.activity.timerTask, 800);
    }
}
