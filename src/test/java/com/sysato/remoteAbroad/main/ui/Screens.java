package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.Starter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Follows the user's taps from screen to screen, the way the app starts them. */
public final class Screens {

    private Screens() {
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main looper until the condition holds (work on other threads posts back), at most 2 s. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next started activity of this class (others started meanwhile are skipped), or null. */
    public static Intent next(Class<?> type) {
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
        next(Void.class);
        screen.findViewById(viewId).performClick();
        idle(1);
        T opened = Robolectric.buildActivity(type, next(type)).setup().get();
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
