package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StarExchangeActivityTest {

    private static final String STORE = "[{\"id\":\"s1\",\"title\":\"Premium Monthly\",\"price\":\"2500\",\"level\":\"premium\"},"
            + "{\"id\":\"s2\",\"title\":\"X-Cards 10\",\"price\":\"100\",\"level\":\"basic\"},"
            + "{\"id\":\"s3\",\"title\":\"KBZ Pay 5000 Cash\",\"price\":\"10000\",\"level\":\"basic\"},"
            + "{\"id\":\"s4\",\"title\":\"MLBB Weekly\",\"price\":\"300\",\"level\":\"basic\"}]";

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static StarExchangeActivity openStore(String level) {
        if (level != null) prefs("Premium share").edit().putString("level", level).commit();
        StarExchangeActivity activity = Robolectric.buildActivity(StarExchangeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new StoreListResponseHandler(activity).onSuccess("", STORE, null);
        return activity;
    }

    private static void tap(StarExchangeActivity activity, int row) {
        layOut(activity);
        activity.transactionList.getChildAt(row).findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(StarExchangeActivity activity) {
        activity.transactionList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.transactionList.layout(0, 0, 480, 4000);
    }

    private static View sheet(StarExchangeActivity activity) {
        return activity.converter.getView();
    }

    @Test
    public void storeShowsProductsBalanceAndSalesStatus() {
        StarExchangeActivity activity = openStore(null);
        layOut(activity);
        assertEquals("2,500", ((TextView) activity.transactionList.getChildAt(0).findViewById(R.id.textview1)).getText().toString());
        assertEquals("Premium Monthly", ((TextView) activity.transactionList.getChildAt(0).findViewById(R.id.textview3)).getText().toString());
        new StarBalanceResponseHandler(activity).onSuccess("", "[{\"star\":\"2500\"}]", null);
        assertEquals("2.5K", activity.amountText.getText().toString());
        assertEquals("1,250 Kyat", activity.totalText.getText().toString());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        new ProgressResponseHandler(activity).onSuccess("", "true", null);
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        tap(activity, 2);
        assertEquals("ငွေလဲလှယ်မှု လုပ်ဆောင်နေသည်။", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessageText)).getText().toString());
        assertFalse(prefs("storedata").contains("title"));
        activity.findViewById(R.id.imgclose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapSavesTheItemAndTheLevelGateDecidesTheSheet() {
        StarExchangeActivity activity = openStore(null);
        tap(activity, 1);
        assertEquals("X-Cards 10", prefs("storedata").getString("title", ""));
        assertEquals("100", prefs("storedata").getString("amount", ""));
        assertEquals("s2", prefs("storedata").getString("id", ""));
        assertFalse(activity.converter.isAdded());
        activity = openStore("1");
        tap(activity, 0);
        assertEquals("Upgrade to Premium to unlock Cash Exchange! Convert your Stars directly  to KBZ Pay.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessageText)).getText().toString());
        assertFalse(activity.converter.isAdded());
        tap(activity, 1);
        assertTrue(activity.converter.isAdded());
        activity = openStore("2");
        tap(activity, 0);
        assertTrue(activity.converter.isAdded());
        assertEquals("Premium Monthly", ((TextView) sheet(activity).findViewById(R.id.textview10)).getText().toString());
        assertEquals("Purchase amount : 2500Stars", ((TextView) sheet(activity).findViewById(R.id.textview16)).getText().toString());
    }

    @Test
    public void sheetLooksUpTheNicknameOnceIdAndZoneAreFilled() {
        StarExchangeActivity activity = openStore("2");
        tap(activity, 3);
        View sheet = sheet(activity);
        ((EditText) sheet.findViewById(R.id.edittext1)).setText("12345");
        assertFalse(activity.converter.isLoading);
        ((EditText) sheet.findViewById(R.id.edittext3)).setText("678");
        assertTrue(activity.converter.isLoading);
        assertEquals("Checking...", activity.converter.nicknameLabel.getText().toString());
        new NicknameLookupCallback(activity.converter).onSuccess("", "{\"name\":\"Mg Mg\",\"country\":\"MM\"}", null);
        assertEquals("Nickname : Mg Mg | country : MM", activity.converter.nicknameLabel.getText().toString());
        assertFalse(activity.converter.isLoading);
    }

    @Test
    public void payDispatchesByTheTitleKeywords() {
        prefs("User token").edit().putString("token", "abcdefgh12").commit();
        StarExchangeActivity activity = openStore("2");
        tap(activity, 3);
        sheet(activity).findViewById(R.id.textview11).performClick();
        assertNull(activity.converter.purchaseDialog);
        activity = openStore("2");
        new ProgressResponseHandler(activity).onSuccess("", "false", null);
        tap(activity, 2);
        sheet(activity).findViewById(R.id.textview11).performClick();
        assertEquals("You forgot something.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertNull(activity.converter.purchaseDialog);
        activity.converter.nameInput.setText("Aung");
        sheet(activity).findViewById(R.id.textview11).performClick();
        assertTrue(activity.converter.purchaseDialog.isShowing());
        new ExchangeResponseCallback(activity.converter).onSuccess("", "{\"success\":false}", null);
        assertFalse(activity.converter.purchaseDialog.isShowing());
        assertEquals("Something went wrong.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());
        sheet(activity).findViewById(R.id.textview11).performClick();
        new ExchangeResponseCallback(activity.converter).onSuccess("", "{\"success\":true,\"summary_text\":\"Bought KBZ Pay 5000\"}", null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bought KBZ Pay 5000", started.getStringExtra("text"));
    }
}
