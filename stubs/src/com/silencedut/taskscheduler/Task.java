// Stand-in for TaskScheduler's Task (com.silencedut.taskscheduler), not served: work that runs on
// TaskScheduler's background threads and reports back on the main thread.
package com.silencedut.taskscheduler;

/**
 * run() calls doInBackground on the calling (background) thread, then onSuccess with its result,
 * or onFail with what it threw, on the main thread. Subclasses may call onCancel themselves.
 */
public abstract class Task<R> implements Runnable {

    public abstract R doInBackground() throws InterruptedException;

    public abstract void onSuccess(R result);

    public void onFail(Throwable throwable) {
    }

    public void onCancel() {
    }

    @Override
    public final void run() {
        try {
            final R result = doInBackground();
            TaskScheduler.runOnUIThread(() -> onSuccess(result));
        } catch (final Throwable t) {
            TaskScheduler.runOnUIThread(() -> onFail(t));
        }
    }
}
