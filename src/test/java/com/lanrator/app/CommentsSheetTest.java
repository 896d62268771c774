package com.lanrator.app;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanrator.app.VideoPlayerTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsSheetTest {
    static final String COMMENTS = "[{\"id\":\"c1\",\"user_id\":\"me12345678\",\"text\":\"mine\",\"date\":\"1700000000000\",\"user_name\":\"Me\",\"user_profile\":\"p1\",\"user_level\":\"1\"},"
            + "{\"id\":\"c2\",\"user_id\":\"other5678\",\"text\":\"theirs\",\"date\":\"1700000000001\",\"user_name\":\"Other\",\"user_profile\":\"p2\",\"user_level\":\"plus\"}]";

    static CommentsSheet openSheet() {
        app().getSharedPreferences("User token", Context.MODE_PRIVATE).edit().putString("token", "me12345678").commit();
        VideoplayerviewActivity player = VideoPlayerTest.start("plus", "vidc");
        player.showCommentsSheet();
        shadowOf(Looper.getMainLooper()).idle();
        CommentsSheet sheet = player.commentsSheet;
        new CommentResponseListener(sheet).onSuccess("", COMMENTS, null);
        sheet.commentList.measure(0, 0);
        sheet.commentList.layout(0, 0, 1080, 3000);
        return sheet;
    }

    @Test
    public void commentsLoadAndRowsCopyFavouriteAndOpenChannel() {
        CommentsSheet sheet = openSheet();
        assertEquals("vidc", sheet.videoId);
        assertEquals(2, sheet.commentList.getAdapter().getItemCount());
        View theirs = sheet.commentList.getChildAt(1);
        theirs.findViewById(R.id.man_lay).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("theirs", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        theirs.findViewById(R.id.file_image).performClick();
        assertTrue(app().getSharedPreferences("temporary data", Context.MODE_PRIVATE).contains("1700000000001"));
        theirs.findViewById(R.id.file_image).performClick();
        assertFalse(app().getSharedPreferences("temporary data", Context.MODE_PRIVATE).contains("1700000000001"));

        int windows = windowRoots().size();
        theirs.findViewById(R.id.man_lay).performClick();
        assertEquals(windows, windowRoots().size());
        theirs.findViewById(R.id.profile_image).performClick();
        Intent channel = shadowOf(app()).getNextStartedActivity();
        assertEquals(VisitChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("other5678", channel.getStringExtra("id"));
        assertEquals("plus", channel.getStringExtra("level"));
    }

    @Test
    public void ownCommentCanBeEditedAndDeleted() {
        CommentsSheet sheet = openSheet();
        sheet.commentList.getChildAt(0).findViewById(R.id.man_lay).performClick();
        View popup = windowRoots().get(windowRoots().size() - 1);
        popup.findViewById(R.id.layout12).performClick();
        assertEquals("mine", sheet.inputField.getText().toString());
        assertTrue(sheet.editing);
        assertEquals("c1", sheet.editingCommentId);

        popup.findViewById(R.id.layout22).performClick();
        assertEquals(1, sheet.commentList.getAdapter().getItemCount());
        assertEquals("c2", sheet.comments.get(0).get("id"));
    }

    @Test
    public void postingRespectsTheLengthBound() {
        CommentsSheet sheet = openSheet();
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 10001; i++) tooLong.append('a');
        sheet.inputField.setText(tooLong);
        sheet.sendButton.performClick();
        assertTrue(sheet.inputField.getError() != null);
        assertEquals(View.GONE, sheet.sendProgress.getVisibility());

        sheet.inputField.setError(null);
        sheet.inputField.setText(tooLong.substring(1));
        sheet.sendButton.performClick();
        assertNull(sheet.inputField.getError());
        assertEquals(View.VISIBLE, sheet.sendProgress.getVisibility());
        assertFalse(sheet.sendButton.isEnabled());
    }

    /** The windows on screen (activity, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
