package com.lanrator.app;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransactionviewActivityTest {

    private TransactionviewActivity open(String text) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionviewActivity.class).putExtra("id", "9").putExtra("text", text);
        return Robolectric.buildActivity(TransactionviewActivity.class, intent).setup().get();
    }

    private static int statusIcon(TransactionviewActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.imgclose)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void receiptShowsHtmlTextWithItsStatusIconAndCloses() {
        TransactionviewActivity activity = open("<b>TRANSFER SUCCESSFUL</b><br>5 USD");
        assertEquals("TRANSFER SUCCESSFUL\n5 USD", ((TextView) activity.findViewById(R.id.textviewTitle)).getText().toString());
        assertEquals(R.drawable.ghm_successful, statusIcon(activity));
        activity.findViewById(R.id.imgSend).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusIconFollowsTheMarkersPendingFirstElseFailed() {
        assertEquals(R.drawable.ghm_pending, statusIcon(open("PENDING REVIEW / TRANSFER SUCCESSFUL")));
        assertEquals(R.drawable.ghm_failed, statusIcon(open("transfer successful")));
    }

    @Test
    public void withoutStoragePermissionTheReceiptWaitsForTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionviewActivity.class).putExtra("text", "PENDING REVIEW");
        TransactionviewActivity activity = Robolectric.buildActivity(TransactionviewActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.textviewTitle);
        assertEquals("", text.getText().toString());
        activity.onRequestPermissionsResult(1000, new String[0], new int[0]);
        assertEquals("PENDING REVIEW", text.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
