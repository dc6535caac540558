package com.cyrolor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * The activities of the app that are alive, oldest first. It follows the application's activity
 * lifecycle from the first call of getActivityStack on (CyroLor.initialize must have run).
 */
public class GActivityManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static Application registered;

    public static synchronized Stack<Activity> getActivityStack() {
        if (CyroLor.getContext() instanceof Application && CyroLor.getContext() != registered) {
            // a new application is a new process: the activities of the last one are gone
            activityStack.clear();
            registered = (Application) CyroLor.getContext();
            registered.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    synchronized (GActivityManager.class) {
                        activityStack.add(activity);
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (GActivityManager.class) {
                        activityStack.remove(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        }
        return activityStack;
    }
}
