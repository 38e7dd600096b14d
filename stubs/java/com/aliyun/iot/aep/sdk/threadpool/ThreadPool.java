// Stand-in for the IoT SDK thread helpers: the main-looper handler and a background pool.
package com.aliyun.iot.aep.sdk.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPool {

    public static class MainThreadHandler {

        private static final MainThreadHandler INSTANCE = new MainThreadHandler();

        public static MainThreadHandler getInstance() {
            return INSTANCE;
        }

        public boolean post(Runnable runnable) {
            return new Handler(Looper.getMainLooper()).post(runnable);
        }

        public boolean post(Runnable runnable, long delayMillis) {
            return new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
        }
    }

    public static class DefaultThreadPool {

        private static final DefaultThreadPool INSTANCE = new DefaultThreadPool();

        private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "DefaultThreadPool");
            thread.setDaemon(true);
            return thread;
        });

        public static DefaultThreadPool getInstance() {
            return INSTANCE;
        }

        public Future<?> submit(Runnable runnable) {
            return executor.submit(runnable);
        }
    }
}
