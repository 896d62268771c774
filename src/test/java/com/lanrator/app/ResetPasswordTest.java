package com.lanrator.app;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void emailAndCodeChecksThenSendAndVerifyWait() {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        assertEquals("Assets Error: map.txt not found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.hiddenLayout.getVisibility());
        a.resendButton.performClick();
        assertEquals("null", a.emailInput.getError().toString());
        a.emailInput.setText(" me@gmail.com ");
        a.resendButton.performClick();
        // Offline the send fails at once: the spinner hides and the button can be tapped again.
        assertEquals("Get code", a.resendButton.getText().toString());
        assertTrue(a.resendButton.isEnabled());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals("me@gmail.com", a.savedEmail);
        assertEquals(4, a.lastMessage.length());
        a.submitButton.performClick();
        assertEquals("null", a.codeInput.getError().toString());
        a.codeInput.setText("1234 ");
        a.submitButton.performClick();
        assertEquals("Please wait, verifying....", a.submitButton.getText().toString());
        assertEquals("1234", a.lastCode);
        // A verify request that fails lets the code be sent for checking again.
        new VerifyCodeCallback(a).onFailure2("", "timeout");
        assertEquals("Verify Gmail", a.submitButton.getText().toString());
        assertTrue(a.submitButton.isEnabled());
    }

    @Test
    public void serverAnswersDriveCodeVerifyAndReset() {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        a.sendCallback.onSuccess("", "{\"statusCode\":400}", null);
        assertEquals("\u274c\ufe0f Fail to code sent.", ShadowToast.getTextOfLatestToast());
        a.countdownMillis = 60000;
        a.sendCallback.onSuccess("", "{}", null);
        assertEquals("\u2705\ufe0f The code has been sent to your gmail.", ShadowToast.getTextOfLatestToast());
        assertEquals("59s", a.resendButton.getText().toString());

        VerifyCodeCallback verify = new VerifyCodeCallback(a);
        verify.onSuccess("", "false", null);
        assertEquals("\u274c\ufe0f code is wrong", ShadowToast.getTextOfLatestToast());
        verify.onSuccess("", "expired", null);
        assertEquals("\u274c\ufe0f code is expired", ShadowToast.getTextOfLatestToast());
        verify.onSuccess("", "success", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, a.emailLayout.getVisibility());
        assertEquals(View.VISIBLE, a.hiddenLayout.getVisibility());

        a.newPasswordInput.setText("secret123");
        a.confirmPasswordInput.setText("secret124");
        a.loginLink.performClick();
        assertEquals("\u274c\ufe0f Something went wrong", ShadowToast.getTextOfLatestToast());
        a.confirmPasswordInput.setText("secret123");
        a.loginLink.performClick();
        // Offline the reset fails at once: it says so and the link can be tapped again.
        assertEquals("\u274c\ufe0f Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals("Try again", a.loginLink.getText().toString());
        assertTrue(a.loginLink.isEnabled());

        // On a device the reply comes while the link still waits.
        a.loginLink.setText("Resetting...");
        a.loginLink.setEnabled(false);
        ResetResultCallback result = new ResetResultCallback(a);
        result.onSuccess("", "{\"success\":false}", null);
        assertEquals("Try again", a.loginLink.getText().toString());
        assertTrue(a.loginLink.isEnabled());
        assertFalse(a.isFinishing());
        result.onSuccess("", "success", null);
        assertTrue(a.isFinishing());
    }
}
