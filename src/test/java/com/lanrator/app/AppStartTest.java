package com.lanrator.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationInstallsCrashHandlerAndFirstScreenOpens() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("text", "<b>Paid</b>");
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        assertEquals("Paid", ((TextView) activity.findViewById(R.id.txRate)).getText().toString());
        activity.findViewById(R.id.txFee).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uncaughtExceptionOpensDebugActivityWithItsMessage() {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new NumberFormatException("For input string: \"x\""));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, started).setup().get();
        String shown = findText(debug.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("Invalid toNumber block operation\njava.lang.NumberFormatException"));
    }

    @Test
    public void privacyPolicyLoadsInItsWebViewAndBackCloses() {
        PrivacyploicyActivity activity = Robolectric.buildActivity(PrivacyploicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://policy-site.example/privacypolicy.html", shadowOf(activity.policyWebView).getLastLoadedUrl());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String findText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
