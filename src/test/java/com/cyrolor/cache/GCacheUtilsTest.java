/*
 * Runs under Robolectric with a plain Application and checks GCacheUtils as a store of values kept
 * per name. It writes a string and a list under "debug" and a string under "user", reads them back
 * through a second getInstance call, then clears "debug" and checks both names again.
 */
package com.cyrolor.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cyrolor.CyroLor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What one instance puts, a new instance of the same name reads back from disk; names are
 * separate, and clear empties only its own name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GCacheUtilsTest {

    @Test
    public void valuesSurviveANewInstance() {
        // The library is given the Robolectric application before any cache is asked for.
        CyroLor.initialize(RuntimeEnvironment.getApplication());
        GCacheUtils debug = GCacheUtils.getInstance("debug");
        debug.put("host", "http://10.0.2.2:8080/");
        debug.put("list", new ArrayList<>(Arrays.asList("a", "b")));
        GCacheUtils.getInstance("user").put("host", "other");

        GCacheUtils again = GCacheUtils.getInstance("debug");
        assertEquals("http://10.0.2.2:8080/", again.getString("host", "default"));
        // The equality holds whatever List class comes back, because List.equals compares the
        // elements in order.
        assertEquals(Arrays.asList("a", "b"), again.getSerializable("list"));
        // A key that was never put returns the default passed in.
        assertEquals("default", again.getString("missing", "default"));

        again.clear();
        // The one-argument getString gives null once the key is gone.
        assertNull(GCacheUtils.getInstance("debug").getString("host"));
        // "user" still holds its value, so clearing "debug" did not reach it.
        assertEquals("other", GCacheUtils.getInstance("user").getString("host"));
    }
}
