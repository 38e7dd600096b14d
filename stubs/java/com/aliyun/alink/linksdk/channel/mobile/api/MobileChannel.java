// Stand-in for the IoT SDK push channel: a listener registry the stand-in devices push their reports through.
package com.aliyun.alink.linksdk.channel.mobile.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MobileChannel {

    private static final MobileChannel INSTANCE = new MobileChannel();

    private final List<IMobileDownstreamListener> downstreamListeners = new ArrayList<>();
    private final List<IMobileConnectListener> connectListeners = new ArrayList<>();

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    public synchronized void registerDownstreamListener(boolean sticky, IMobileDownstreamListener listener) {
        if (listener != null && !downstreamListeners.contains(listener)) {
            downstreamListeners.add(listener);
        }
    }

    public synchronized void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        downstreamListeners.remove(listener);
    }

    public void registerConnectListener(boolean sticky, IMobileConnectListener listener) {
        synchronized (this) {
            if (listener == null || connectListeners.contains(listener)) {
                return;
            }
            connectListeners.add(listener);
        }
        // The in-process channel is always connected; a new listener hears so once.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isRegistered(listener)) {
                listener.onConnectStateChange(MobileConnectState.CONNECTED);
            }
        });
    }

    public synchronized void unRegisterConnectListener(IMobileConnectListener listener) {
        connectListeners.remove(listener);
    }

    /** Stand-in only: hands a downstream message to every listener that handles the topic (call on the main looper). */
    public void dispatch(String topic, String message) {
        List<IMobileDownstreamListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(downstreamListeners);
        }
        for (IMobileDownstreamListener listener : listeners) {
            if (listener.shouldHandle(topic)) {
                listener.onCommand(topic, message);
            }
        }
    }

    /** Stand-in only: forgets every listener. */
    public synchronized void reset() {
        downstreamListeners.clear();
        connectListeners.clear();
    }

    private synchronized boolean isRegistered(IMobileConnectListener listener) {
        return connectListeners.contains(listener);
    }
}
