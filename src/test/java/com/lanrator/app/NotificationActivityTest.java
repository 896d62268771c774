package com.lanrator.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
public class NotificationActivityTest {

    @Test
    public void listTapOpensViewActivityWhichShowsTheItemAndCloses() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new NotificationsCallback(activity).onSuccess("", "[{\"id\":\"7\",\"title\":\"Payout\",\"body\":\"<b>Sent</b>\",\"type\":\"general\",\"date\":\"0\",\"if_read\":\"false\"}]", null);
        RecyclerView list = activity.recyclerNotifications;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Payout", ((TextView) row.findViewById(R.id.nameText)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iconBell).getVisibility());
        row.findViewById(R.id.card).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), started.getComponent().getClassName());
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, started).setup().get();
        assertEquals("Payout", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Sent", ((TextView) view.findViewById(R.id.msgtext)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.sec)).getText().toString().endsWith("y ago"));
        view.findViewById(R.id.back_button).performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyState() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        new NotificationsCallback(activity).onSuccess("", "[]", null);
        assertEquals(View.VISIBLE, activity.layoutEmpty.getVisibility());
    }
}
