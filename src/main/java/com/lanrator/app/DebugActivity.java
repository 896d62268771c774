package com.lanrator.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

public class DebugActivity extends Activity {
    private static final Map<String, String> errorMessages = new ErrorMessageMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        SpannableStringBuilder content = new SpannableStringBuilder();
        Intent intent = getIntent();
        // A missing intent or a missing "error" extra both fall back to the placeholder text
        // below.
        String stackTrace = (intent != null) ? intent.getStringExtra("error") : "";
        if (stackTrace == null) {
            stackTrace = "";
        }
        if (!stackTrace.isEmpty()) {
            String[] lines = stackTrace.split("\n");
            // The first line is only used as a lookup key. If it has no entry in the map, that
            // line is dropped and only the lines after it are shown.
            String unicodeString = lines[0];
            String message = errorMessages.containsKey(unicodeString) ? errorMessages.get(unicodeString) : "";
            if (!message.isEmpty()) {
            content.append(message);
            }
            for (int i = 1; i < lines.length; i++) {
                content.append(lines[i]);
                content.append("\n");
            }
        } else {
            content.append("No error message available.");
        }
        setTitle(getTitle() + " Crashed");

TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextIsSelectable(true);

        // Nesting both scroll views lets long stack trace lines scroll sideways as well as down.
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        ScrollView scrollView = new ScrollView(this);
        horizontalScrollView.addView(scrollView);
        scrollView.addView(textView);

        setContentView(horizontalScrollView);
    }
}
