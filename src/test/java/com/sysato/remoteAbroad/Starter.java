package com.sysato.remoteAbroad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.web.StandInWebServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's application (made by Robolectric) and its launcher
 * activity, then follows each screen that the app starts until it settles on one.
 */
public final class Starter {

    private Starter() {
    }

    /** Launches the launcher activity and returns the screen the app settles on. */
    public static Activity start() throws ClassNotFoundException {
        if (System.getProperty("https.proxyHost") == null) {
            // The maker's web servers stay on this machine: a run that doesn't serve them finds them down.
            try {
                StandInWebServer.start();
                StandInWebServer.stop();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int hops = 0; intent != null && hops < 8; hops++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                System.out.println("not followed: " + intent);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * Signs in the stand-in account, starts the app, taps the device with this name on the device
     * list and returns the screen that the tap opens (the app's own routing picks it).
     */
    public static Activity openDevice(String nickName) throws ClassNotFoundException {
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        Activity home = start();
        GridView grid = home.findViewById(R.id.gv_device);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (nickName.equals(((DeviceInfoBean) grid.getAdapter().getItem(i)).getNickName())) {
                Steps.tapItem(grid, i);
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return screen;
            }
        }
        throw new AssertionError("no device named " + nickName);
    }

    /** The texts of the screen's visible text views, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
