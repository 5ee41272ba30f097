package com.talrivan.chain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the manifest's launcher activity under Robolectric, then each activity that one
 * starts, and prints the screen it ends on (the activity's name and the texts it shows). Where
 * Robolectric's native graphics run, the screen is also saved as target/screen.png.
 * With -Dagree=true it taps "agree" on the privacy screen and goes on from there. The app's server
 * is the stand-in of stubs/server, started here when nothing answers at chain.base.url.
 * Not a *Test class, so plain `mvn test` skips it: `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(LaunchApp.Runner.class)
public class LaunchApp {

    /** Robolectric's runner, with native graphics where its native runtime is shipped. */
    public static class Runner extends RobolectricTestRunner {
        static {
            String os = System.getProperty("os.name").toLowerCase();
            String arch = System.getProperty("os.arch");
            boolean x86 = arch.equals("amd64") || arch.equals("x86_64");
            if ((os.contains("linux") && x86) || os.contains("mac") || (os.contains("windows") && x86)) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                // the app's server: the stand-in, when nothing answers at chain.base.url
                server.Server.startUnlessAnswering();
            } catch (java.io.IOException e) {
                throw new InitializationError(e);
            }
        }
    }

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no LAUNCHER activity in the manifest");
        Activity activity = follow(start(found.get(0).activityInfo.name, main));
        if (Boolean.getBoolean("agree")) {
            View agree = activity.findViewById(R.id.pri_confirm);
            if (agree != null) {
                agree.performClick();
                settle();
                activity = follow(activity);
            }
        }
        System.out.println("== " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        dump(activity.getWindow().getDecorView(), "");
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            save(activity.getWindow().getDecorView(), new File("target/screen.png"));
        }
    }

    /** Follows the activities each one starts; returns the last. */
    static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) return activity;
            activity = start(next.getComponent().getClassName(), next);
        }
        return activity;
    }

    static Activity start(String name, Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the network calls fail or answer and their callbacks run on the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }

    private static void save(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Same, from a plain main(). */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
