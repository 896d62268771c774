package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CryptoPayoutActivityTest {

    private static CryptoPayoutActivity open() {
        CryptoPayoutActivity activity = Robolectric.buildActivity(CryptoPayoutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    @Test
    public void statusAnswerFillsTheTotalsAndLinksWork() {
        CryptoPayoutActivity activity = open();
        assertEquals("", activity.amountText.getText().toString());
        new StatusCallback(activity).onSuccess("", "{\"total_earn\":25.5,\"final_usdt\":25.25,\"total_fee\":0.25}", null);
        assertEquals("$25.5", activity.amountText.getText().toString());
        assertEquals("$25.25", activity.statusText.getText().toString());
        assertEquals("Fee : $0.25 (1%)", activity.hintText.getText().toString());
        activity.findViewById(R.id.webContainer).performClick();
        assertEquals(PrivacyploicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pasteThenSendCodeNeedsTheAddressAndStartsTheCountdown() {
        CryptoPayoutActivity activity = open();
        activity.findViewById(R.id.gradientText).performClick();
        assertEquals("Network address not filled in yet.", toastText());
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "TXaddress123"));
        activity.findViewById(R.id.shareButton).performClick();
        assertEquals("TXaddress123", activity.codeInput.getText().toString());
        activity.findViewById(R.id.gradientText).performClick();
        // Offline the send fails at once: the spinner hides and the button can be tapped again.
        assertEquals("❌️ Fail to code sent.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Get code", activity.sendCodeText.getText().toString());
        assertTrue(activity.sendCodeText.isEnabled());
        assertTrue(activity.otpCode.matches("\\d{4}"));
        new SendCodeResponseCallback(activity).onSuccess("", "{\"id\":\"m1\"}", null);
        assertEquals("✅️ The code has been sent to your gmail.", ShadowToast.getTextOfLatestToast());
        assertEquals("59s", activity.sendCodeText.getText().toString());
    }

    @Test
    public void verifyReadsTheCodeFieldAndSubmitNeedsVerification() {
        CryptoPayoutActivity activity = open();
        activity.codeInput.setText("TXaddress123");
        activity.findViewById(R.id.itemExtraText).performClick();
        assertEquals("Empty code", ShadowToast.getTextOfLatestToast());
        activity.otpInput.setText("1234");
        activity.findViewById(R.id.itemExtraText).performClick();
        assertEquals("Verifying...", activity.verifyText.getText().toString());
        assertFalse(activity.verifyText.isEnabled());
        activity.findViewById(R.id.cryptoSubmitText).performClick();
        assertEquals("❌️ Complete the steps correctly.", ShadowToast.getTextOfLatestToast());
        new VerifyCodeResponseCallback(activity).onSuccess("", "{\"verified\":true}", null);
        assertEquals("Verified Gmail", activity.verifyText.getText().toString());
        activity.findViewById(R.id.cryptoSubmitText).performClick();
        assertEquals("Processing, please wait.", toastText());
        assertTrue(activity.alertDialog.isShowing());
        new WithdrawResponseCallback(activity).onSuccess("", "{\"success\":false}", null);
        assertEquals("❌️ Withdrawal failed.", toastText());
        activity.findViewById(R.id.cryptoSubmitText).performClick();
        new WithdrawResponseCallback(activity).onSuccess("", "{\"success\":true,\"summary\":\"Sent 25 USDT\"}", null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sent 25 USDT", started.getStringExtra("text"));
    }
}
