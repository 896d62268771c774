package com.lanrator.app;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferralProgramActivityTest {

    private static ReferralProgramActivity start() {
        return Robolectric.buildActivity(ReferralProgramActivity.class).setup().get();
    }

    private static Fragment shown(ReferralProgramActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String toastText(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchBetweenRewardAndPromoCodeAndInfoAndBackWork() {
        ReferralProgramActivity activity = start();
        assertTrue(shown(activity) instanceof RewardFragment);
        activity.historyLayout.performClick();
        assertTrue(shown(activity) instanceof PromoCodeFragment);
        activity.withdrawLayout.performClick();
        assertTrue(shown(activity) instanceof RewardFragment);

        activity.findViewById(R.id.shareButton).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals("Referral Program အကြောင်း", shadowOf(info).getTitle().toString());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardShowsCodeFriendsAndProgressAndClaims() {
        ReferralProgramActivity activity = start();
        RewardFragment reward = (RewardFragment) shown(activity);
        new CodeCallback(reward).onSuccess("", "\"AB12\"", new HashMap<>());
        assertEquals("AB12", reward.codeText.getText().toString());
        assertEquals("AB12", reward.codePrefs.getString("code", ""));
        activity.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ကူးယူပြီးပါပြီ။", toastText(R.id.titleTv));

        UserListCallback2 friends = new UserListCallback2(reward);
        friends.onSuccess("", "[]", new HashMap<>());
        assertEquals(View.VISIBLE, reward.emptyListText.getVisibility());
        friends.onSuccess("", "[{\"user_name\":\"Aye\",\"active_date\":2},{\"user_name\":\"Mya\",\"active_date\":3}]", new HashMap<>());
        assertEquals(View.GONE, reward.emptyListText.getVisibility());
        assertEquals("မိတ်ဆွေများ 2/ 5", reward.countText.getText().toString());
        View row = reward.userList.getAdapter().getView(1, null, reward.userList);
        assertEquals("Mya", ((TextView) row.findViewById(R.id.userNameText)).getText().toString());
        assertEquals("3/3", ((TextView) row.findViewById(R.id.userActiveText)).getText().toString());

        assertFalse(reward.claimButton.isEnabled());
        new ProgressCallback(reward).onSuccess("", "60", new HashMap<>());
        assertEquals(60, reward.progressBar.getProgress());
        assertFalse(reward.claimButton.isEnabled());
        new ProgressCallback(reward).onSuccess("", "100", new HashMap<>());
        assertTrue(reward.claimButton.isEnabled());

        activity.findViewById(R.id.claimButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline the claim fails at once and its loading dialog closes.
        assertFalse(reward.loadingDialog.isShowing());
        new ClaimCallback(reward).onSuccess("", "{\"x_card\":20}", new HashMap<>());
        assertFalse(reward.loadingDialog.isShowing());
        assertTrue(reward.resultDialog.isShowing());
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.textview1);
        assertTrue(result.getText().toString().contains("X-Card 20"));
        new ClaimCallback(reward).onSuccess("", "\"claimed\"", new HashMap<>());
        assertEquals("လက်ဆောင်အား ထုတ်ယူပြီးပါပြီ။", toastText(R.id.titleTv));
    }

    @Test
    public void promoCodeSubmitsOnlyANonEmptyCode() {
        ReferralProgramActivity activity = start();
        activity.historyLayout.performClick();
        PromoCodeFragment promo = (PromoCodeFragment) shown(activity);
        EditText code = activity.findViewById(R.id.lv);
        View submit = activity.findViewById(R.id.linear5);
        submit.performClick();
        assertEquals("Error", code.getError().toString());
        assertEquals(null, promo.loadingDialog);

        code.setText("FRIEND1");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline the submit fails at once and its loading dialog closes.
        assertFalse(promo.loadingDialog.isShowing());
        new SubmitCodeCallback(promo).onSuccess("", "\"success\"", new HashMap<>());
        assertFalse(promo.loadingDialog.isShowing());
        assertEquals("Star 200 ရရှိပါသည်။", toastText(R.id.collect_collect_tv));
        new SubmitCodeCallback(promo).onSuccess("", "\"used\"", new HashMap<>());
        assertEquals("တစ်ခုခုမှားယွင်းနေသည်။", toastText(R.id.collect_collect_tv));
    }
}
