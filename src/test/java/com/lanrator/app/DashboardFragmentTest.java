package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanrator.app.FeedTest.host;
import static com.lanrator.app.VideoPlayerTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent opened() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static View sheet() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    @Test
    public void balancesShowStarExchangeOpensAndAdsStillOpenTheirLinks() {
        DashboardFragment dash = host(new DashboardFragment());
        new TicketsCallback(dash).onSuccess("tag", "[{\"tickets\":1500}]", null);
        new StarCallback(dash).onSuccess("get", "[{\"star\":\"2500000\"}]", null);
        new XcardCallback(dash).onSuccess("", "[{\"xcard\":\"7\"}]", null);
        assertEquals("Tickets : 1.5K", dash.headerText.getText().toString());
        assertEquals("Star : 2.5M", dash.ticketsValue.getText().toString());
        assertEquals("X-Card : 7", dash.starValue.getText().toString());

        // The 5 s task asks for the banner and the MRC ad; the replies fill both slots.
        new AdRefreshTask(dash).run();
        new BannerResponseHandler(dash).onSuccess("banner", "{\"banner\":\"https://storage.media.example/b.png\",\"direct_link\":\"https://ad.example/b\",\"id\":\"a1\",\"dist_id\":\"d1\"}", null);
        new BannerResponseHandler(dash).onSuccess("mrc", "{\"error\":\"none\"}", null);
        // The star exchange sets its class on the intent the ads share; the ads still open their links.
        dash.getView().findViewById(R.id.refreshRow).performClick();
        assertEquals(StarExchangeActivity.class.getName(), opened().getComponent().getClassName());
        dash.refreshIcon.performClick();
        Intent ad = opened();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("https://ad.example/b", ad.getDataString());
        assertNull(ad.getComponent());
        dash.bannerImage.performClick();
        ad = opened();
        assertEquals("https://t.me/example_channel", ad.getDataString());
        assertNull(ad.getComponent());
    }

    @Test
    public void planSheetsAndCommunityLink() {
        DashboardFragment dash = host(new DashboardFragment());
        View root = dash.getView();
        root.findViewById(R.id.rewardText).performClick();
        assertEquals("D Lite Free Plan", text(sheet(), R.id.plan_name));
        root.findViewById(R.id.menuText).performClick();
        assertEquals("D Lite Premium", text(sheet(), R.id.plan_name));
        assertEquals("8,000 MMK/Month", text(sheet(), R.id.plan_price));
        sheet().findViewById(R.id.get_plan_linear).performClick();
        assertEquals("https://community.example/official", opened().getDataString());
        root.findViewById(R.id.listText).performClick();
        assertEquals("D Lite Premium Pro", text(sheet(), R.id.plan_name));
        assertEquals("15,000 MMK/Month", text(sheet(), R.id.plan_price));
        root.findViewById(R.id.list_textD).performClick();
        assertEquals("D Lite Premium Plus", text(sheet(), R.id.cashBonusText));
        sheet().findViewById(R.id.invCardLayout).performClick();
        assertEquals("https://t.me/example_channel", opened().getDataString());

        root.findViewById(R.id.adTextA).performClick();
        assertEquals("https://community.example/official", opened().getDataString());
        assertNull(opened());
    }

    @Test
    public void plansAndBannersAreHiddenForPremiumPlusOnly() {
        View root = host(new DashboardFragment()).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.freeBannerLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.plusHideLayout).getVisibility());
        app().getSharedPreferences("Premium share", Context.MODE_PRIVATE).edit().putString("level", "plus").commit();
        root = host(new DashboardFragment()).getView();
        assertEquals(View.GONE, root.findViewById(R.id.freeBannerLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.plusHideLayout).getVisibility());
    }
}
