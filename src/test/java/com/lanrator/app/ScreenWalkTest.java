package com.lanrator.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app by touch on a 360 x 740 dp phone, from the launcher through sign-in and, signed in,
 * home with a feed row: every control (a view with a click listener) of each screen, dialog and tab reached within
 * three touches must have a size, lie on the screen once scrolled to, and take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> faults = new ArrayList<>();
    private final Set<String> screens = new HashSet<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsSizedOnScreenAndTouchable() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        splash.videoGet.onSuccess("", "{}", null);
        walk(shadowOf(app).getNextStartedActivity(), new ArrayList<>(), 0, new HashSet<>());
        app.getSharedPreferences("User token", 0).edit().putString("token", "0f8c2d7e-5b1a-4c3d-9e8f-123456789abc").putString("access_token", "a1").commit();
        splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        splash.videoGet.onSuccess("", "{}", null);
        walk(shadowOf(app).getNextStartedActivity(), new ArrayList<>(), 0, new HashSet<>());
        assertTrue(screens.toString(), screens.contains("HomeActivity") && screens.contains("VideoplayerviewActivity") && screens.contains("ProfileSettingActivity") && screens.contains("ResetPasswordActivity"));
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Opens the screen, replays the touches of path, then checks and touches each control not in
     * known on a fresh copy, and follows where the touch leads while fewer than three touches were made.
     */
    private void walk(Intent intent, List<String> path, int touches, Set<String> known) throws Exception {
        if (path.isEmpty() && !screens.add(intent.getComponent().getShortClassName().substring(1))) return;
        View first = replay(intent, path);
        if (first == null) return;
        List<String> keys = keys(first);
        for (String key : keys) {
            if (known.contains(key)) continue;
            View root = replay(intent, path);
            Dialog before = ShadowDialog.getLatestDialog();
            View control = root == null ? null : find(root, key);
            if (control == null || !checked(root, control, intent.getComponent().getShortClassName() + path + " " + key) || touches == 3) continue;
            Intent next = shadowOf(app).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> longer = new ArrayList<>(path);
            longer.add(key);
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                walk(next, new ArrayList<>(), touches + 1, new HashSet<>());
            } else if (dialog != null && dialog != before && dialog.isShowing()) {
                walk(intent, longer, touches + 1, new HashSet<>());
            } else if (!keys.containsAll(keys(root))) {
                Set<String> seen = new HashSet<>(known);
                seen.addAll(keys);
                walk(intent, longer, touches + 1, seen);
            }
        }
    }

    private static List<String> keys(View root) {
        List<String> keys = new ArrayList<>();
        List<View> controls = controls(root);
        for (View control : controls) keys.add(key(control, controls));
        return keys;
    }

    private View replay(Intent intent, List<String> path) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        if (activity instanceof HomeActivity) {
            // The feed's answer, as the server would give it, so its row leads into the player.
            new VideoListCallback(((HomeActivity) activity).homeFragment).onSuccess("Video get", "[" + FeedTest.row(0, "music", "true") + "]", null);
            idle();
        }
        View top = activity.getWindow().getDecorView();
        for (String key : path) {
            Dialog before = ShadowDialog.getLatestDialog();
            View control = find(top, key);
            if (control == null) return null;
            touch(top, control);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) top = dialog.getWindow().getDecorView();
        }
        shadowOf(app).clearNextStartedActivities();
        return top;
    }

    /**
     * Checks the control's size and place, then touches it; false, with the fault noted, if it fails.
     * A bottom sheet holding it is first dragged open, as a user would.
     */
    private boolean checked(View root, View control, String name) {
        for (View sheet = control; sheet.getParent() instanceof View; sheet = (View) sheet.getParent()) {
            if (sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        int[] at = scrolledTo(control);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(name + " is " + control.getWidth() + " x " + control.getHeight() + " px");
        } else if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            faults.add(name + " is off the screen at " + at[0] + "," + at[1]);
        } else if (!press(root, control, at)) {
            faults.add(name + " is not reached by a touch at its centre");
        } else {
            return true;
        }
        return false;
    }

    /** Scrolls the control onto the screen (as far as its scrolling parents allow) and gives its place in the window. */
    private static int[] scrolledTo(View control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        idle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        return at;
    }

    private static boolean touch(View root, View control) {
        return press(root, control, scrolledTo(control));
    }

    /** A real touch at the centre of the control placed at at; true when the control, or a control inside it, took it. */
    private static boolean press(View root, View control, int[] at) {
        boolean[] took = {false};
        List<View> inside = controls(control);
        for (View view : inside) {
            View.OnClickListener listener = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(view, "getListenerInfo"), "mOnClickListener");
            view.setOnClickListener(v -> {
                took[0] = true;
                listener.onClick(v);
            });
        }
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return took[0] || (control instanceof EditText && control.hasFocus());
    }

    /** The visible, enabled views with a click listener, the dialog frame's own touch_outside left out. */
    private static List<View> controls(View view) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || name(view).equals("touch_outside")) return found;
        if (view.hasOnClickListeners() && view.isEnabled()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(controls(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The control's id name, numbered when several controls share it. */
    private static String key(View control, List<View> controls) {
        int before = 0;
        for (View other : controls) {
            if (other == control) break;
            if (name(other).equals(name(control))) before++;
        }
        return name(control) + (before > 0 ? "#" + before : "");
    }

    private static View find(View root, String key) {
        List<View> controls = controls(root);
        for (View control : controls) if (key(control, controls).equals(key)) return control;
        return null;
    }
}
