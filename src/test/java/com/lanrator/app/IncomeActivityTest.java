package com.lanrator.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    private static IncomeActivity open() {
        IncomeActivity activity = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void prefs(String file, String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.getChildAt(position);
    }

    @Test
    public void startRequestsFailQuietlyAndTabsSwitchTheLists() {
        IncomeActivity activity = open();
        assertEquals("$0", ((TextView) activity.findViewById(R.id.balance_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, activity.videoList.getVisibility());
        assertEquals(View.GONE, activity.cardList.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.historyList.getVisibility());
        assertEquals(View.GONE, activity.videoList.getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, activity.cardList.getVisibility());
        new IncomeRecordsCallback(activity).onSuccess("", "[{\"caption\":\"My video\",\"amount\":\"1500\",\"views\":\"2500\",\"time\":\"May\"}]", null);
        View earning = row(activity.cardList, 0);
        assertEquals("$1.5K", ((TextView) earning.findViewById(R.id._balantext)).getText().toString());
        assertEquals("views: 2.5K", ((TextView) earning.findViewById(R.id.valuptext)).getText().toString());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawalCreditRowOpensItsTransaction() {
        IncomeActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        new IncomeSummaryCallback(activity).onSuccess("", "[{\"id\":\"5\",\"amount\":\"25\",\"about\":\"TRANSFER SUCCESSFUL\",\"status\":\"false\",\"created_at\":\"2024-05-01\"}]", null);
        View credit = row(activity.videoList, 0);
        assertEquals("+ $25", ((TextView) credit.findViewById(R.id.titleView)).getText().toString());
        assertEquals("View your transaction details.\nStatus : Pending  🕒 ", ((TextView) credit.findViewById(R.id._balantext)).getText().toString());
        credit.findViewById(R.id.headerCard).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransactionviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ID : 5", started.getStringExtra("id"));
        assertEquals("TRANSFER SUCCESSFUL", started.getStringExtra("text"));
    }

    @Test
    public void xCardHistoryAsksForTheNextPageAtItsTenthRow() {
        IncomeActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) page.append(i == 0 ? "" : ",").append("{\"type\":\"X card Gift\",\"amount\":\"1\",\"row_month\":\"May\"}");
        TransactionPageCallback callback = new TransactionPageCallback(activity);
        callback.onSuccess("", page.append("]").toString(), null);
        row(activity.historyList, 0);
        assertTrue(activity.isPremium);
        callback.onSuccess("", "[{\"type\":\"X card\",\"amount\":\"2\"},{\"type\":\"X card\",\"amount\":\"3\"}]", null);
        assertEquals(12, activity.loadedItems.size());
        assertFalse(activity.isPremium);
        callback.onSuccess("", "[]", null);
        assertEquals(12, activity.loadedItems.size());
    }

    @Test
    public void withdrawNeedsTwentyDollarsAndRegionMmForThePayoutSheet() {
        IncomeActivity activity = open();
        new TotalAmountCallback2(activity).onSuccess("", "{\"total_amount\":\"19.99\"}", null);
        assertEquals("$19.99", ((TextView) activity.findViewById(R.id.balance_text)).getText().toString());
        activity.findViewById(R.id.header_layout).performClick();
        TextView alarm = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("\u274c\ufe0f အနည်းဆုံးထုတ်ယူမှုသည် $20 ဖြစ်သည်။", alarm.getText().toString());
        new TotalAmountCallback2(activity).onSuccess("", "{\"total_amount\":\"20\"}", null);
        prefs("data share", "region", "TH");
        activity.findViewById(R.id.header_layout).performClick();
        assertNull(activity.dialog);
        prefs("data share", "region", "MM");
        activity.findViewById(R.id.header_layout).performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.methodKpay).performClick();
        assertFalse(activity.dialog.isShowing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MmpayoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("kbz", started.getStringExtra("type"));
    }

    @Test
    public void payoutRulesDialogOpensFromTheMenuButton() {
        IncomeActivity activity = open();
        activity.findViewById(R.id.menu_button).performClick();
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rules.isShowing());
        assertEquals("ငွေထုတ်ခြင်း စည်းမျဉ်းများနှင့် သတ်မှတ်ချက်များ", shadowOf(rules).getTitle().toString());
    }

    @Test
    public void bannerShowsForALevelOtherThanPlusAndOpensItsLinkAndAsksForItsDetails() throws Exception {
        prefs("Premium share", "level", "plus");
        assertEquals(View.GONE, open().findViewById(R.id.banner_layout).getVisibility());
        prefs("Premium share", "level", "1");
        IncomeActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(View.INVISIBLE, activity.adBanner.getVisibility());
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adBanner.getVisibility());
        new BannerCallback2(activity).onSuccess("banner", "{\"error\":\"none\"}", null);
        activity.adBanner.performClick();
        assertEquals("https://channel.example/official", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A served banner's click asks for its details with the screen's key.
        new BannerCallback2(activity).onSuccess("banner", "{\"banner\":\"b.png\",\"direct_link\":\"https://ad.example\",\"id\":\"7\",\"dist_id\":\"bonus_ad\"}", null);
        activity.adBanner.performClick();
        ApiRequest details = ReflectionHelpers.getField(activity, "detailsRequest");
        assertEquals("7", details.getBody().get("p_ads_id"));
        assertEquals(ReflectionHelpers.getField(activity, "apiKey"), details.getHeaders().get("apikey"));
    }
}
