package com.lanrator.app;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonetizationRequestActivityTest {

    private static MonetizationRequestActivity start() {
        MonetizationRequestActivity activity = Robolectric.buildActivity(MonetizationRequestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.main)).getText().toString();
    }

    @Test
    public void submitNeedsBothEligibilityRepliesAndBothBoxes() {
        MonetizationRequestActivity activity = start();
        assertEquals(View.GONE, activity.cardNotice.getVisibility());
        new ScoreCallback(activity).onSuccess("total", "99", new HashMap<>());
        assertEquals(R.drawable.ic_clear_black_24dp, icon(activity.iconPlan));
        new ScoreCallback(activity).onSuccess("total", "100", new HashMap<>());
        assertEquals(R.drawable.ic_check_white_24dp, icon(activity.iconPlan));
        activity.checkCrew.setChecked(true);
        activity.checkExtra.setChecked(true);
        activity.textSubmit.performClick();
        assertEquals("မပြည်စုံပါ။", toastText());
        assertNull(activity.dialog);

        new FlagCallback(activity).onSuccess("", "true", new HashMap<>());
        assertEquals(R.drawable.ic_check_white_24dp, icon(activity.iconUpgrade));
        activity.checkExtra.setChecked(false);
        activity.textSubmit.performClick();
        assertNull(activity.dialog);
        activity.checkExtra.setChecked(true);
        activity.textSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading == activity.dialog && loading.isShowing());

        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestStatusShowsPendingRejectAndSuccess() {
        MonetizationRequestActivity activity = start();
        RequestStatusCallback status = new RequestStatusCallback(activity);
        status.onSuccess("", "[{\"status\":\"Pending\"}]", new HashMap<>());
        assertEquals("စစ်ဆေးနေသည်။", toastText());
        assertEquals("စစ်ဆေးနေပါသည်။", activity.textFooter.getText().toString());
        assertFalse(activity.textSubmit.isEnabled());
        assertEquals(View.VISIBLE, activity.cardNotice.getVisibility());
        assertEquals(View.GONE, activity.cardMain.getVisibility());
        assertTrue(activity.checkCrew.isChecked() && activity.checkExtra.isChecked());

        status.onSuccess("", "Reject", new HashMap<>());
        assertEquals("မအောင်မြင်ပါ။", activity.textFooter.getText().toString());
        assertTrue(activity.textSubmit.isEnabled());
        assertEquals(R.drawable.ic_clear_white_24dp, icon(activity.iconFooter));

        status.onSuccess("", "Success", new HashMap<>());
        assertEquals("အောင်မြင်ပါသည်။", activity.textFooter.getText().toString());
        assertFalse(activity.textSubmit.isEnabled());
        assertEquals(View.GONE, activity.layoutNotice.getVisibility());
    }
}
