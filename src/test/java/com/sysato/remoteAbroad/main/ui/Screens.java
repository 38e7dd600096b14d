package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app from screen to screen the way Android would, for the core-area tests. */
public final class Screens {

    private Screens() {
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next activity the app started (skipping implicit intents), of this type. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Starts the next activity the app asked for, which must be of this type. */
    public static <T extends Activity> T next(Class<T> type) {
        T screen = Robolectric.buildActivity(type, nextIntent(type)).setup().get();
        idle(1);
        return screen;
    }

    /** Hands the finished child's result to the screen that started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(1);
    }

    /** Drops the state the app and the stand-ins keep in statics between tests (call in @Before). */
    public static void reset() throws Exception {
        Field field = PreferenceUtils.class.getDeclaredField("mPreferenceUtils");
        field.setAccessible(true);
        field.set(null, null);
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
        MyApplication.isLogin = false;
    }

    /** As reset, and drops login callbacks still waiting from this test (call in @After). */
    public static void end() throws Exception {
        LoginBusiness.signIn("drain", "pending", null);
        reset();
    }

    /** Idles the main looper until the condition holds (work on other threads posts back), at most 2 s. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next started activity of this class (others started meanwhile are skipped), or null. */
    public static Intent find(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Taps the view and opens the screen of this class that the tap starts. */
    public static <T extends Activity> T tap(Activity screen, int viewId, Class<T> type) {
        find(Void.class);
        Steps.click(screen, viewId);
        T opened = Robolectric.buildActivity(type, find(type)).setup().get();
        idle(1);
        return opened;
    }

    /** The device list of the signed-in stand-in account, as the app starts. */
    public static Activity home() throws ClassNotFoundException {
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        return Starter.start();
    }
}
