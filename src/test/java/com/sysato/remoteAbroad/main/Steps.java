package com.sysato.remoteAbroad.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sysato.remoteAbroad.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the device-screen tests share: looper, started screens, dialogs, texts, frames, properties. */
public final class Steps {

    private Steps() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the app asked for last, as Android would. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = nextIntent();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** Starts the screen the app asked for last, which must be of this type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** The screen comes back after a child screen closes, as Android pauses, stops and restarts it. */
    public static void back(Activity screen) {
        away(screen);
        returnTo(screen);
    }

    /** The screen goes to the back while another opens over it, as on a phone. */
    public static void away(Activity screen) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
    }

    /** The screen comes to the front again when the one over it closes. */
    public static void returnTo(Activity screen) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnRestart(screen);
        instrumentation.callActivityOnStart(screen);
        instrumentation.callActivityOnResume(screen);
        // Android resumes the screen's fragments after onResume, in onPostResume.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(screen, "onPostResume");
        idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the open CommonDialog and taps its OK. */
    public static void enter(String text) {
        Dialog d = dialog();
        type(d.findViewById(R.id.et_input), text);
        tap(d.findViewById(R.id.line_ok));
    }

    /** Fails unless a finger could reach the view: shown, enabled and of some size on the screen. */
    public static <V extends View> V reachable(V view) {
        if (view == null || !view.isShown() || !view.isEnabled() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("a finger can't reach " + (view == null ? "a missing view" : describe(view)));
        }
        return view;
    }

    private static String describe(View view) {
        String name = view.getId() == View.NO_ID ? "no id" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + name + " (shown " + view.isShown() + ", enabled "
                + view.isEnabled() + ", " + view.getWidth() + "x" + view.getHeight() + ")";
    }

    /** Types into a field as a user would: only one that is shown and enabled. */
    public static void type(View field, String text) {
        idle();
        ((EditText) reachable(field)).setText(text);
        idle();
    }

    /** Taps a view as a finger would: only one that is shown, enabled and of some size. */
    public static void tap(View view) {
        idle();
        reachable(view).performClick();
        idle();
    }

    /** Taps the row at this position of a list or grid that is on the screen. */
    public static void tapItem(android.widget.AdapterView<?> list, int position) {
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        reachable(list);
        list.performItemClick(reachable(row), position, list.getItemIdAtPosition(position));
        idle();
    }

    public static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void click(View view, int id) {
        tap(view.findViewById(id));
    }

    public static void click(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** The innermost view under root whose text is this, or null. */
    public static View withText(View root, String text) {
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()) ? root : null;
    }

    /** Taps a swipe-list row: the click handler sits on the row's content view. */
    public static void tapRow(View row) {
        tap(clickable(row));
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof android.view.ViewGroup)) {
            return view.hasOnClickListeners() ? view : null;
        }
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String last(String iotId) {
        List<String> frames = StandInCloud.frames(iotId);
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    /** A reply frame with the 8-byte header the screens read (tag, body length, command). */
    public static String frame(String tag, String cmd, String body) {
        return "0000000000" + tag + String.format(Locale.ROOT, "%02x", body.length() / 2) + cmd + body;
    }

    /** The value the cloud holds for a device property. */
    public static String prop(String iotId, String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/get").setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params).build();
        Object[] data = new Object[1];
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest r, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest r, IoTResponse response) {
                data[0] = response.getData();
            }
        });
        idle();
        JSONObject item = ((JSONObject) data[0]).optJSONObject(name);
        return item == null ? null : item.optString("value");
    }

    /** Writes a device property through the cloud, as another phone of the account would. */
    public static void setProp(String iotId, String name, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        items.put(name, value);
        params.put("items", items);
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/set").setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest r, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest r, IoTResponse response) {
            }
        });
        idle();
    }

    public static void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }
}
