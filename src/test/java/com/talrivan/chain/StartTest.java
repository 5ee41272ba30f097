/*
 * Drives the launch path under Robolectric: launch() builds BootActivity with the launcher intent,
 * and next() builds whichever screen the given activity recorded as started, then idles the main
 * looper so the failing server calls finish and their callbacks run. Tests chain launch() and
 * next() in that order. Consent is read back through ShareUtils under ConstantUtil.PRIVACY, and it
 * persists within a test, so a later launch sees what an earlier click stored.
 */
package com.talrivan.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.BootActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.PrivacyActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The start: the privacy screen on a first launch, the home screen after consent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the BootActivity after setup(), which runs create, start and resume.
     */
    private static Activity launch() {
        // Screens started earlier in the test are no longer waiting to be followed.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(BootActivity.class, main).setup().get();
    }

    private static Activity next(Activity from) throws InterruptedException {
        // Reads the started intent from the given activity's shadow, and fails with the screen's
        // name when it started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        Activity activity;
        try {
            // Resolves the class named in the intent's component. A missing class becomes an
            // AssertionError, so the test fails instead of erroring.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The calls to the server fail (nothing listens) and their callbacks run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstLaunchShowsThePrivacyScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        Activity boot = launch();
        // BootActivity finishes itself once it has handed off to the next screen.
        assertTrue(boot.isFinishing());
        Activity privacy = next(boot);
        assertTrue(privacy instanceof PrivacyActivity);
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.pri_confirm).getVisibility());
        // Nothing has been agreed yet, so the false default comes back.
        assertFalse(ShareUtils.getBoolean(privacy, ConstantUtil.PRIVACY, false));
    }

    /** The app as a system that lists no running processes starts it. */
    public static class NoProcessList extends Application {
        @Override
        public void onCreate() {
            // Set before super.onCreate so the app's own startup already sees an empty process
            // list.
            shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
            super.onCreate();
        }
    }

    @Test
    @Config(application = NoProcessList.class)
    public void aSystemThatListsNoProcessesStillStartsTheApp() throws Exception {
        assertTrue(next(launch()) instanceof PrivacyActivity);
    }

    @Test
    public void agreeingStoresConsentAndOpensTheHomeTab() throws Exception {
        Activity privacy = next(launch());
        privacy.findViewById(R.id.pri_confirm).performClick();
        // Runs what the click posted before the stored flag and finishing are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShareUtils.getBoolean(privacy, ConstantUtil.PRIVACY, false));
        assertTrue(privacy.isFinishing());

        HomeActivity home = (HomeActivity) next(privacy);
        assertEquals(HomeActivity.TAB_HOME, home.homeTabs.getSelectedTabPosition());
        assertTrue(home.homePageFragment.isVisible());
        assertEquals(View.GONE, home.publishLayout.getVisibility());
    }

    @Test
    public void aSecondLaunchGoesStraightHome() throws Exception {
        Activity privacy = next(launch());
        privacy.findViewById(R.id.pri_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(privacy);

        // Consent stored by the first run is still set, so the second boot skips the privacy
        // screen.
        Activity second = next(launch());
        assertTrue(second instanceof HomeActivity);
    }

    @Test
    public void aTurnedScreenStaysTheScreen() throws Exception {
        Activity privacy = next(launch());
        // Recreating the privacy screen, as on a rotation, must not start any other screen.
        Robolectric.buildActivity(PrivacyActivity.class, privacy.getIntent()).setup().recreate();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
