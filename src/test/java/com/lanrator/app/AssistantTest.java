package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    private static final String TWO_CHATS = "[{\"ask\":\"q1\",\"text\":\"a1\",\"id\":\"111\"},{\"ask\":\"q2\",\"text\":\"a2\",\"id\":\"222\"}]";

    private static SharedPreferences history() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Ai_chat_history", Context.MODE_PRIVATE);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(AiAssistantActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void assistantTypesGreetingOrShowsPastExchangeAndNavigates() {
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Hi! I'm your D Lite Assistant.", text(activity, R.id.ai_respond));
        assertEquals(8, activity.findViewById(R.id.linear5).getVisibility());
        activity.findViewById(R.id.newchat).performClick();
        assertNull(nextStarted());
        activity.findViewById(R.id.add).performClick();
        assertEquals(ChatHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());

        Intent past = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class).putExtra("ask", "q1").putExtra("text", "a1");
        AiAssistantActivity shown = Robolectric.buildActivity(AiAssistantActivity.class, past).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("q1", text(shown, R.id.user_ask));
        assertEquals("a1", text(shown, R.id.ai_respond));
    }

    @Test
    public void askAcceptsOneTo600CharactersAndShowsTheQuestion() throws Exception {
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        EditText input = activity.findViewById(R.id.user_input);
        for (String refused : new String[]{"", new String(new char[601]).replace('\0', 'x')}) {
            input.setText(refused);
            activity.findViewById(R.id.history).performClick();
            assertFalse(activity.isTyping);
        }
        input.setText(new String(new char[600]).replace('\0', 'y'));
        activity.findViewById(R.id.history).performClick();
        assertTrue(activity.isTyping);
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, text(activity, R.id.user_ask).length());
        assertEquals("Analysis...", text(activity, R.id.ai_respond));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void chatReplyIsAppendedToTheStoredHistory() {
        history().edit().putString("key", TWO_CHATS).commit();
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class).setup().get();
        new ChatResponseCallback(activity).onSuccess("", "{\"bot_response\":\"<b>a3</b>\"}", null);
        String stored = history().getString("key", "");
        assertTrue(stored, stored.contains("\"q1\"") && stored.contains("\"q2\"") && stored.contains("\"a3\""));
        new ChatResponseCallback(activity).onSuccess("", "Error 429", null);
        assertEquals(stored, history().getString("key", ""));
    }

    @Test
    public void chatHistoryListsChatsAndReopensThem() {
        ChatHistoryActivity empty = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        assertNull(((ListView) empty.findViewById(R.id.lv_countries)).getAdapter());
        history().edit().putString("key", TWO_CHATS).commit();
        ChatHistoryActivity activity = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_countries);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).performClick();
        Intent reopen = nextStarted();
        assertEquals(AiAssistantActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("q2", reopen.getStringExtra("ask"));
        assertEquals("a2", reopen.getStringExtra("text"));
        activity.findViewById(R.id.add).performClick();
        Intent fresh = nextStarted();
        assertEquals(AiAssistantActivity.class.getName(), fresh.getComponent().getClassName());
        assertFalse(fresh.hasExtra("ask"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
