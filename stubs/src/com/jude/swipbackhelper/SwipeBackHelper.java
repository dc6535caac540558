// Stand-in for SwipeBackHelper (com.jude.swipbackhelper), not served: keeps a swipe-back page for
// every activity that asks for one, in the order they were created.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class SwipeBackHelper {

    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        PAGES.add(new SwipeBackPage(activity));
    }

    /** The activity's page; onCreate(activity) must have run. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) {
            throw new IllegalStateException("SwipeBackHelper.onCreate was not called for " + activity);
        }
        return page;
    }

    /** Wraps the activity's content so it can be swiped away; call after setContentView. */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            PAGES.remove(page);
        }
    }

    /** The page created just before this one, which moves along while this one is swiped. */
    static SwipeBackPage previousPage(SwipeBackPage page) {
        int index = PAGES.indexOf(page);
        return index > 0 ? PAGES.get(index - 1) : null;
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
