package com.lanrator.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README), not a test: surefire runs it only when named with -Dtest=StartApp.
 * It starts the launcher activity, or -Dstart.activity=Name with -Dstart.extras=k=v,k=v, runs the
 * main looper through start.seconds of app time, follows each activity the app starts and prints
 * every screen's class, view ids, visible texts and toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            intent = main.setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + "." + name);
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        int seconds = Integer.parseInt(System.getProperty("start.seconds", "3"));
        for (int screens = 0; intent != null && screens < 8; screens++) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                System.out.println("== the app sent " + intent + " (no activity of its own)");
                break;
            }
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            for (int i = 0; i < seconds * 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // App timers on their own threads (java.util.Timer) run in real time.
                Thread.sleep(100);
            }
            System.out.println("== screen " + cls.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            for (Toast toast : shadowOf(app).getShownToasts()) {
                System.out.println("  toast" + (toast.getView() == null ? ": " + ReflectionHelpers.getField(shadowOf(toast), "text") : ":"));
                if (toast.getView() != null) print(toast.getView(), "   ");
            }
            shadowOf(app).getShownToasts().clear();
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = "";
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            try {
                line = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                line = String.valueOf(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (!line.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + " " + line.trim());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + " ");
        }
    }
}
