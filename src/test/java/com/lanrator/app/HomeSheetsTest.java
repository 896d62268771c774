package com.lanrator.app;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeSheetsTest {

    @Test
    public void premiumMemberSheetShowsTheGiftedTickets() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data share", Context.MODE_PRIVATE).edit().putString("amount", "7").commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PremiumMemberBottomSheet sheet = new PremiumMemberBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "premium");
        shadowOf(Looper.getMainLooper()).idle();
        String message = ((TextView) sheet.getView().findViewById(R.id.msg)).getText().toString();
        assertTrue(message, message.contains("Tickets 7 "));
    }

    @Test
    public void playersGradientButtonOpensTheListSheetForTheOpenVideo() {
        VideoplayerviewActivity player = VideoPlayerTest.start("plus", "v1");
        VideoPlayerTest.header(player).findViewById(R.id.gradientLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeSheetFragment sheet = player.reportSheet;
        assertTrue(sheet.isAdded());
        assertEquals("v1", sheet.vdKey);
        assertEquals(View.GONE, sheet.emptyText.getVisibility());
        new ListResponseHandler(sheet).onSuccess("", "[{\"name\":\"Aye\",\"cards\":1234567,\"note\":\"gift\"}]", null);
        RecyclerView list = sheet.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Aye", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1.23M", ((TextView) row.findViewById(R.id.hits)).getText().toString());
        assertEquals("gift", ((TextView) row.findViewById(R.id.hits_title)).getText().toString());
    }
}
