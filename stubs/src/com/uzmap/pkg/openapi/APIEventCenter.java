// Stand-in for APICloud's engine (com.uzmap.pkg.openapi), not served: the named-event listeners of
// each activity; a SuperWebview hands a page's events to those of its own activity.
package com.uzmap.pkg.openapi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each activity's event listeners in a weak map; dispatch collects, under the lock, the
 * listeners whose name equals the event, then calls them outside it, so a listener may add or
 * remove listeners.
 */
public class APIEventCenter {

    private static final APIEventCenter INSTANCE = new APIEventCenter();

    private final Map<Activity, List<Html5EventListener>> listeners = new WeakHashMap<>();

    public static APIEventCenter get() {
        return INSTANCE;
    }

    public synchronized void addHtml5EventListener(Activity activity, Html5EventListener listener) {
        List<Html5EventListener> list = listeners.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(activity, list);
        }
        list.add(listener);
    }

    public synchronized void removeHtml5EventListener(Activity activity, Html5EventListener listener) {
        List<Html5EventListener> list = listeners.get(activity);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(activity);
            }
        }
    }

    /** Calls the activity's listeners registered for this event name. */
    void dispatch(Activity activity, String name, WebViewProvider provider, String extra) {
        List<Html5EventListener> matching = new ArrayList<>();
        synchronized (this) {
            List<Html5EventListener> list = listeners.get(activity);
            if (list != null) {
                for (Html5EventListener listener : list) {
                    if (listener.getName().equals(name)) {
                        matching.add(listener);
                    }
                }
            }
        }
        for (Html5EventListener listener : matching) {
            listener.onReceive(provider, extra);
        }
    }
}
