package com.lanrator.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MmpayoutActivityTest {

    private static MmpayoutActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MmpayoutActivity.class).putExtra("type", type);
        MmpayoutActivity activity = Robolectric.buildActivity(MmpayoutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MmpayoutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typeSetsTheProviderIconAndTheQuoteFillsTheAmounts() {
        assertEquals(R.drawable.kbzpay, shadowOf(((ImageView) open("kbz").findViewById(R.id.imageview1_1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.wave, shadowOf(((ImageView) open("wave").findViewById(R.id.imageview1_1)).getDrawable()).getCreatedFromResId());
        MmpayoutActivity activity = open("aya");
        assertEquals(R.drawable.aya, shadowOf(((ImageView) activity.findViewById(R.id.imageview1_1)).getDrawable()).getCreatedFromResId());
        assertEquals("", text(activity, R.id.textview3));
        new RateCallback(activity).onSuccess("", "{\"total_usd\":\"25\",\"net_mmk\":\"100000\",\"fee_usd\":\"0.25\",\"exchange_rate\":\"4000\"}", null);
        assertEquals("$25", text(activity, R.id.textview6));
        assertEquals("100,000  MMK", text(activity, R.id.get_code));
        assertEquals("Fee : $0.25 (1%)", text(activity, R.id.name));
        assertEquals("$1 = 4000MMK", text(activity, R.id.textview3));
        activity.findViewById(R.id.textview_gcode).performClick();
        assertEquals(PrivacyploicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imageview3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emailCodeNeedsNameAndPhoneAndCountsDownFromSixty() throws Exception {
        MmpayoutActivity activity = open("kbz");
        activity.accountNameInput.setText("Aung Aung");
        activity.findViewById(R.id.resend).performClick();
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        assertEquals("", activity.otpCode);
        activity.phoneInput.setText("09123456789");
        activity.findViewById(R.id.resend).performClick();
        // Offline the send fails at once: the spinner hides and the send button shows again.
        assertEquals("❌️ Fail to code sent.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, activity.resendText.getVisibility());
        assertTrue(activity.otpCode, activity.otpCode.matches("\\d{4}"));
        new CodeSentCallback(activity).onSuccess("", "{\"id\":\"m1\"}", null);
        assertEquals("✅️ The code has been sent to your gmail.", ShadowToast.getTextOfLatestToast());
        assertEquals("59s", activity.resendText.getText().toString());
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("58s", activity.resendText.getText().toString());
    }

    @Test
    public void verifyThenWithdrawOpensSuccess() {
        MmpayoutActivity activity = open("wave");
        activity.phoneInput.setText("09123456789");
        activity.accountNameInput.setText("Aung Aung");
        activity.findViewById(R.id.linear_submit).performClick();
        assertEquals("❌️ Something went wrong", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.textview8).performClick();
        assertEquals("Empty code", ShadowToast.getTextOfLatestToast());
        activity.otpInput.setText("1234");
        activity.findViewById(R.id.textview8).performClick();
        assertFalse(activity.verifyText.isEnabled());
        new VerifyResultCallback(activity).onSuccess("", "expired", null);
        assertEquals("❌️ Code is expired", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.verifyText.isEnabled());
        new VerifyResultCallback(activity).onSuccess("", "true", null);
        assertTrue(activity.isVerified);
        activity.findViewById(R.id.linear_submit).performClick();
        // Offline the withdrawal fails at once and its loading dialog closes.
        assertFalse(activity.dialog.isShowing());
        new WithdrawCallback(activity).onSuccess("", "{\"success\":false}", null);
        assertEquals("\u274c\ufe0f Withdrawal failed.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.titleTv)).getText().toString());
        activity.findViewById(R.id.linear_submit).performClick();
        new WithdrawCallback(activity).onSuccess("", "{\"success\":true,\"summary\":\"Paid 20 USD\"}", null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Paid 20 USD", started.getStringExtra("text"));
    }
}
