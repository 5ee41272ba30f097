package com.talrivan.chain.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.BootActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import server.Server;
import server.Store;

/**
 * What the jobs' tests share: the stand-in server (a fresh one for each test, started before the
 * app's first call), the app's start with consent given, sign-in through the app's own SMS screen,
 * following the screens the app starts, taps, typing, and waiting until the calls have answered.
 */
public final class Jobs {

    /**
     * Robolectric's runner with the stand-in server: the server and Gson are one class for the
     * test and the runner (not loaded again in the sandbox), started fresh before each test's Application, stopped after
     * the class.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("server.").doNotAcquirePackage("com.google.gson.")
                    // a class too, so this configuration gets a sandbox of its own
                    .doNotAcquireClass("server.Server").build();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Server.start();
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        @Override
        public void run(RunNotifier notifier) {
            try {
                super.run(notifier);
            } finally {
                Server.stopRunning();
            }
        }
    }

    private static final Map<View, Long> lastTaps = new IdentityHashMap<>();

    /**
     * RxJava work running on its schedulers now: a call's answer is read, parsed and handed to
     * the main thread there after its HTTP exchange has ended.
     */
    private static final AtomicInteger rxRunning = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            rxRunning.incrementAndGet();
            try {
                action.call();
            } finally {
                rxRunning.decrementAndGet();
            }
        });
    }

    private Jobs() {
    }

    public static Store store() {
        return Server.get().store;
    }

    /**
     * Lets the app's calls answer and their callbacks run on the main thread: until no call nor
     * RxJava work has been running and nothing waited on the main thread for three looks in a row,
     * 10 seconds at most.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            boolean busy = RetrofitUtil.okHttpClient.dispatcher().runningCallsCount() > 0 || rxRunning.get() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a refresh layout down (a positive distance) or up, as a finger would. */
    public static void pull(View layout, float distance) {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + distance, 0));
        settle();
    }

    /** The shown dialog's confirm tapped, and the screen left before the server answers it. */
    public static void confirmWhileLeaving(org.robolectric.android.controller.ActivityController<?> page) {
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        assertTrue(confirm.isShown() && confirm.isEnabled());
        // the server answers only once the screen is left
        synchronized (store()) {
            confirm.performClick();
            page.pause().stop().destroy();
        }
        settle();
    }

    /** Starts the app from its launcher, consent given; returns the screen it ends on. */
    public static Activity launch() {
        ShareUtils.putBoolean(RuntimeEnvironment.getApplication(), ConstantUtil.PRIVACY, true);
        forgetStarted();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(BootActivity.class, main).setup().get();
        settle();
        return follow(activity);
    }

    /** The screens started and not yet followed, oldest first. */
    private static final List<Intent> started = new ArrayList<>();

    private static void collectStarted() {
        List<Intent> newest = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            newest.add(0, intent);
        }
        started.addAll(newest);
    }

    /** Forgets the screens started so far. */
    public static void forgetStarted() {
        collectStarted();
        started.clear();
    }

    /** The oldest screen the app started and not yet followed, set up and settled; null when none. */
    public static Activity next() {
        collectStarted();
        return started.isEmpty() ? null : build(started.remove(0));
    }

    private static Activity build(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows each screen started from here on; returns the last (this one when none). */
    public static Activity follow(Activity from) {
        for (Activity next = next(); next != null; next = next()) {
            from = next;
        }
        return from;
    }

    /** The oldest started screen of the given class, set up; the others stay to be followed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        collectStarted();
        for (int i = 0; i < started.size(); i++) {
            if (started.get(i).getComponent() != null && started.get(i).getComponent().getClassName().equals(type.getName())) {
                return (T) build(started.remove(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started; started: " + started);
    }

    /** The intent of the oldest started screen of the given class, left unopened; null when none. */
    public static Intent startedIntent(Class<? extends Activity> type) {
        collectStarted();
        for (Intent intent : started) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Taps a view as a finger would: only one shown on the screen with a size, enabled and
     * clickable, scrolled into view where a scrolling parent allows it (RxViewUtil drops a second
     * tap within a second); then settles.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("not shown on the screen: " + where(view), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        assertTrue("not enabled and clickable: " + where(view), view.isEnabled() && view.isClickable());
        Long last = lastTaps.get(view);
        if (last != null && System.currentTimeMillis() - last < 1100) {
            try {
                Thread.sleep(1100 - (System.currentTimeMillis() - last));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not clickable: " + view, view.performClick());
        lastTaps.put(view, System.currentTimeMillis());
        settle();
    }

    /** The row at a position of a list, scrolled to as a user would scroll; fails when the list shows none. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown in " + where(list), holder);
        return holder.itemView;
    }

    /** The view and its parents, each with its place, for a failed tap's message. */
    private static String where(View view) {
        StringBuilder out = new StringBuilder();
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            out.append("\n  in ").append(at);
        }
        return out.toString();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * WeChat's part: hands the app's WeChat entry screen an answer as WeChat does (the answer's
     * extras, WeChat's token key and the message checksum the SDK checks); returns the screen.
     */
    public static <T extends Activity> T fromWeChat(Class<T> entry, BaseResp answer) {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
        T screen = Robolectric.buildActivity(entry, intent).setup().get();
        settle();
        return screen;
    }

    /** Types into the screen's search field (R.id.group_search) and lets the search answer. */
    public static void search(Activity activity, String text) {
        type(activity, R.id.group_search, text);
        settle();
    }

    /** The latest toast's text, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the screen shows, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    public static String texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out.toString();
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out.toString();
    }

    /**
     * Solves the slide puzzle the screen shows, as a user would: the piece let go at the gap the
     * server drew.
     */
    public static void solvePuzzle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no puzzle shown", dialog);
        SeekBar slider = dialog.findViewById(R.id.puzzle_slider);
        // the slider is enabled once the puzzle's picture and key have reached the screen
        for (long end = System.currentTimeMillis() + 5000; !slider.isEnabled() && System.currentTimeMillis() < end; ) {
            settle();
        }
        JsonObject puzzle = store().table("puzzles").get(store().table("puzzles").size() - 1);
        double slideWidth = 310 - 47;
        slider.setProgress((int) Math.round(puzzle.get("x").getAsDouble() / slideWidth * slider.getMax()));
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        settle();
    }

    /** The SMS code the server kept for the phone and purpose. */
    public static String smsCode(String phone, String purpose) {
        JsonObject sms = store().find("sms", "key", purpose + ":" + phone);
        for (long end = System.currentTimeMillis() + 5000; sms == null && System.currentTimeMillis() < end; ) {
            settle();
            sms = store().find("sms", "key", purpose + ":" + phone);
        }
        assertNotNull("no SMS code for " + phone, sms);
        return Store.text(sms, "code");
    }

    /** Opens the sign-in screen through a login gate: the publish button of the publish tab. */
    public static MainActivity openSignIn(HomeActivity home) {
        home.homeTabs.getTabAt(HomeActivity.TAB_PUBLISH).select();
        tap(home.publishButton);
        return next(MainActivity.class);
    }

    /** Asks for an SMS code on the sign-in screen (the puzzle solved). */
    public static String askCode(MainActivity login, String phone) {
        type(login, R.id.login_account, phone);
        tap(login, R.id.login_get_code);
        solvePuzzle();
        return smsCode(phone, "login");
    }

    /**
     * Signs a user in from the start through the app's own SMS screen; returns the home screen
     * the sign-in ends on (a first sign-in's onboarding screen left unopened).
     */
    public static HomeActivity signIn(String phone) {
        HomeActivity home = (HomeActivity) launch();
        MainActivity login = openSignIn(home);
        type(login, R.id.login_code, askCode(login, phone));
        tap(login, R.id.login_button);
        HomeActivity signedIn = next(HomeActivity.class);
        forgetStarted();
        return signedIn;
    }

    /** The home screen's My tab, shown. */
    public static HomeActivity myTab(HomeActivity home) {
        home.homeTabs.getTabAt(HomeActivity.TAB_MY).select();
        settle();
        return home;
    }

    /** My tab → 通讯录. */
    public static AddressActivity contacts(HomeActivity home) {
        tap(myTab(home).myFragment.getView().findViewById(R.id.collect_layout));
        return next(AddressActivity.class);
    }

    /** A picture file of the given size, noisy so that it does not shrink when stored. */
    public static File picture(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * The device's media store as the app reads it: a picked image's content uri answers the DATA
     * column with its file's path and opens that file.
     */
    public static class Gallery extends ContentProvider {
        static final Map<String, String> paths = new HashMap<>();

        /** The picked file's content uri. */
        public static Uri add(File file) {
            String id = String.valueOf(paths.size() + 1001);
            paths.put(id, file.getAbsolutePath());
            return Uri.parse("content://media/external/images/media/" + id);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{paths.get(uri.getLastPathSegment())});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(paths.get(uri.getLastPathSegment())), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
