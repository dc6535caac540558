package com.pellavia.www.company.mllx.jpush;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.comm.view.atlas.AtlasActivity;
import com.pellavia.www.company.mllx.comm.view.LiveWebActivity;
import com.pellavia.www.company.mllx.comm.view.LoadingActivity;
import com.pellavia.www.company.mllx.comm.view.NewsContentActivity;
import com.pellavia.www.company.mllx.comm.view.WebScreensTest;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.SettingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: JPushReceiver gets the broadcasts JPush sends when a notification arrives and when it is
 * opened. Arrivals count on the launcher's badge; an opened one leads to its item, through the
 * splash and the main screen when the app isn't running, straight away when it is.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    private Application app;
    private final JPushReceiver receiver = new JPushReceiver();

    @Before
    public void launcherWithBadges() {
        app = RuntimeEnvironment.getApplication();
        // the home screen takes the common badge broadcast
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
        BadgerManager.getInstance(app).clear();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeAll() {
        WebScreensTest.closeAll();
    }

    @Test
    public void openedNotificationLeadsToItsItemAndTheBadgeCounts() {
        StubServer server = TestApp.server();
        SettingHelper.getInstance().setIsFirstJoin(false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // two notifications arrive: the badge shows 2
        push(RECEIVED, null);
        push(RECEIVED, null);
        assertEquals(2, badge());

        // the app isn't running: one opened starts the splash, carrying the item
        push(OPENED, "{\"newsType\":1,\"newsId\":101}");
        assertEquals(1, badge());
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, splashIntent.getFlags());
        // the splash hands the item to the main screen, which opens it
        LoadingActivity splash = WebScreensTest.open(LoadingActivity.class, splashIntent);
        assertTrue(TestApp.waitFor(() -> TestApp.nextStarted(splash) != null, 20000));
        Intent mainIntent = TestApp.nextStarted(splash);
        assertEquals(MainUtils.getMainClz().getName(), mainIntent.getComponent().getClassName());
        Activity main = WebScreensTest.open(MainUtils.getMainClz(), mainIntent);
        Intent item = opened(main, NewsContentActivity.class);
        assertEquals(101, item.getIntExtra("ID", 0));
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // the app runs now: the next one opens its item at once
        push(OPENED, "{\"newsType\":3,\"newsId\":301}");
        assertEquals(0, badge());
        Intent atlas = shadowOf(app).getNextStartedActivity();
        assertEquals(AtlasActivity.class.getName(), atlas.getComponent().getClassName());
        assertEquals(301, atlas.getIntExtra("ID", 0));
    }

    @Test
    public void pushRulesAndErrorPaths() {
        StubServer server = TestApp.server();
        // no count below 0 on the badge
        push(OPENED, null);
        assertEquals(0, badge());
        // not running and nothing to open: just the splash, with no item
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), splash.getComponent().getClassName());
        assertNull(splash.getParcelableExtra("PUSH_KEY"));

        SettingHelper.getInstance().setIsFirstJoin(false);
        WebScreensTest.open(MainUtils.getMainClz(), null);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // running: no newsType, or one the app doesn't know, opens nothing
        push(OPENED, "{\"newsId\":101}");
        push(OPENED, "{\"newsType\":9,\"newsId\":101}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // a vendor channel's notification carries its extras in the intent's data: a live page
        Intent vendor = new Intent(OPENED).setData(Uri.parse("{\"msg_id\":\"77\",\"rom_type\":1,"
                + "\"n_extras\":{\"newsType\":4,\"newsUrl\":\"" + server.url() + "page?name=live\"}}"));
        receiver.onReceive(app, vendor);
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveWebActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("DATA"), live.getStringExtra("DATA").startsWith(server.url() + "page?name=live&uid="));
    }

    /** JPush's broadcast, its message extras (JSON) under JPush's key. */
    private void push(String action, String extras) {
        Intent intent = new Intent(action);
        if (extras != null) intent.putExtra("cn.jpush.android.EXTRA", extras);
        receiver.onReceive(app, intent);
        ShadowLooper.idleMainLooper();
    }

    /** The count the launcher was last told. */
    private int badge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (BADGE.equals(sent.get(i).getAction())) {
                assertEquals(app.getPackageName(), sent.get(i).getStringExtra("badge_count_package_name"));
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        throw new AssertionError("no badge sent");
    }

    private static Intent opened(Activity from, Class<?> screen) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
