// Stand-in for TaskScheduler (com.silencedut.taskscheduler), not served: a shared background thread
// pool and a poster to the main thread.
package com.silencedut.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskScheduler {

    private static final AtomicInteger THREADS = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "TaskScheduler-" + THREADS.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    /** Runs the runnable (or Task) on a background thread. */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /** Posts the runnable to the main thread (also when called there: it runs after the caller). */
    public static void runOnUIThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs the runnable on the main thread after delayMillis. */
    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
