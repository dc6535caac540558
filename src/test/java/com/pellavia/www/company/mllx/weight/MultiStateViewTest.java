/*
 * Robolectric test that steps a MultiStateView through its numbered states 0 to 3 and checks that
 * each switch leaves exactly one child visible and the rest gone. The TextView the caller adds
 * becomes view 0, views 1 to 3 are non-null and distinct from it, and a click listener set on view
 * 1 fires while that view shows.
 */
package com.pellavia.www.company.mllx.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiStateViewTest {

    /**
     * Every state from 0 to 3 is checked, so a second visible view or one left INVISIBLE fails,
     * with a message naming both numbers.
     */
    private static void assertShown(MultiStateView msv, int state) {
        for (int i = 0; i <= 3; i++) {
            assertEquals("state " + i + " while showing " + state,
                    i == state ? View.VISIBLE : View.GONE, msv.getView(i).getVisibility());
        }
    }

    /** Screens show 3 while loading, then 0, 1 or 2; the error view carries their retry. */
    @Test
    public void eachStateShowsOnlyItsViewAndErrorViewTakesRetryTaps() {
        Context context = RuntimeEnvironment.getApplication();
        MultiStateView msv = new MultiStateView(context);
        TextView content = new TextView(context);
        msv.addView(content);

        assertEquals(content, msv.getView(0));
        for (int i = 1; i <= 3; i++) {
            assertNotNull(msv.getView(i));
            assertNotSame(content, msv.getView(i));
        }
        assertShown(msv, 0);

        // A one-element array, because the lambda may capture only effectively final locals; it
        // counts the clicks.
        int[] retries = {0};
        msv.getView(1).setOnClickListener(v -> retries[0]++);
        msv.setViewState(3);
        assertShown(msv, 3);
        msv.setViewState(1);
        assertShown(msv, 1);
        msv.getView(1).performClick();
        assertEquals(1, retries[0]);
        msv.setViewState(2);
        assertShown(msv, 2);
        msv.setViewState(0);
        assertShown(msv, 0);
    }
}
