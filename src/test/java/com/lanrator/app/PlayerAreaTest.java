package com.lanrator.app;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerAreaTest {

    @Test
    public void blockScreenOpensAndBackLeavesTheTask() {
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class).setup().get();
        assertEquals("Blocked", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportSheetRefusesAnEmptyReportAndSendsAFilledOne() {
        BlockActivity host = Robolectric.buildActivity(BlockActivity.class).setup().get();
        RegionSelectionSheet sheet = new RegionSelectionSheet();
        sheet.show(host.getSupportFragmentManager(), "report");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.buttonregion.performClick();
        assertEquals("Empty", sheet.sourceInput.getError().toString());
        assertTrue(sheet.buttonregion.isEnabled());
        sheet.sourceInput.setText("spam");
        sheet.buttonregion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.buttonregion.isEnabled());
        assertEquals("spam", sheet.extraMap.get("p_report_content"));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertTrue(message.getText().toString().contains("Sending"));
    }
}
