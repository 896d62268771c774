package com.lanrator.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedeemcodeActivityTest {

    private RedeemcodeActivity submit(String code) {
        RedeemcodeActivity activity = Robolectric.buildActivity(RedeemcodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.codeInput)).setText(code);
        activity.findViewById(R.id.valuptext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void submitShowsLoadingAndAFailedRequestClosesIt() {
        assertEquals("Null", ((EditText) submit("").findViewById(R.id.codeInput)).getError().toString());
        RedeemcodeActivity activity = submit("ABC123");
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerShowsTheWinnerDialogOrCodeIsWrong() {
        RedeemcodeActivity activity = submit("ABC123");
        new RedeemResultCallback(activity).onSuccess("", "[{\"status\":\"success\",\"reward_type\":\"Star\",\"reward_amount\":\"5\"}]", null);
        assertFalse(activity.loadingDialog.isShowing());
        AlertDialog winner = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Success!5 Stars added to your wallet.", ((TextView) winner.findViewById(R.id.textview2)).getText().toString());
        activity = submit("XYZ");
        new RedeemResultCallback(activity).onSuccess("", "[{\"status\":\"invalid\"}]", null);
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.collect_collect_tv);
        assertEquals("\u274c\ufe0f Code is wrong.", shown.getText().toString());
    }

    @Test
    public void bannerAndMrcAnswersKeepTheirOwnLinks() {
        RedeemcodeActivity activity = Robolectric.buildActivity(RedeemcodeActivity.class).setup().get();
        RedeemBannerCallback callback = new RedeemBannerCallback(activity);
        callback.onSuccess("banner", "{\"banner\":\"b.gif\",\"direct_link\":\"https://ads.example/banner\",\"id\":\"7\",\"dist_id\":\"bonus_ad\"}", null);
        callback.onSuccess("mrc", "{\"mrc\":\"m.gif\",\"direct_link\":\"https://ads.example/mrc\",\"id\":\"8\",\"dist_id\":\"bonus_ad\"}", null);
        activity.findViewById(R.id.bannerImage).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://ads.example/banner", opened.getDataString());
        activity.findViewById(R.id.mrcImage).performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://ads.example/mrc", opened.getDataString());
    }
}
