package com.pellavia.www.company.mllx.comm.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.comm.view.atlas.AtlasActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialDetailActivity;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.After;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR scanner (ScanActivity, the camera's stand-in fed a scanned text): a web page's scan hands
 * the text back to the page; a scan of the app's own codes opens the item the code names, any other
 * text opens the browser. (A volunteer project's code, leading to punching, is in VolunteerTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @After
    public void closeAll() {
        WebScreensTest.closeAll();
    }

    @Test
    public void webPageScanHandsTheCodeToThePage() {
        TestApp.server();
        Activity main = WebScreensTest.mainOnConvenienceTab();
        WebView web = WebScreensTest.convenienceWebView(main);
        AndroidInterface page = WebScreensTest.bridge(web);
        // the camera may not be used yet: the user is asked first, and allows it
        page.openScan("onScan");
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.VIBRATE), Arrays.asList(asked.requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());

        ScanActivity scan = WebScreensTest.open(ScanActivity.class, request.intent);
        assertEquals("扫描二维码", text(scan, R.id.title_tv));
        assertTrue(zbar(scan).feed("ganpoyun@@@1@@@101"));
        // the code itself goes back, not the item it names
        assertTrue(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("javascript:try{onScan(\"ganpoyun@@@1@@@101\");}catch(e){console.log(e)}", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void appCodeOpensItsItemAndOtherTextOpensTheBrowser() {
        TestApp.server();
        ScanActivity scan = scanner();
        assertTrue(zbar(scan).feed("ganpoyun@@@1@@@101"));
        Intent article = shadowOf(scan).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(101, article.getIntExtra("ID", 0));
        assertTrue(scan.isFinishing());

        ScanActivity other = scanner();
        assertTrue(zbar(other).feed("https://www.example.org/a?b=1"));
        Intent browser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://www.example.org/a?b=1"), browser.getData());
        assertTrue(other.isFinishing());
    }

    @Test
    public void scanRulesAndErrorPaths() {
        TestApp.server();
        // each kind of the app's code: 2 video, 3 photo set, 4 special topic, 5 web page, 6 live
        Object[][] kinds = {{"2", VideoContentActivity.class}, {"3", AtlasActivity.class},
                {"4", SpecialDetailActivity.class}, {"5", EasyWebActivity.class}, {"6", LiveWebActivity.class}};
        for (Object[] kind : kinds) {
            ScanActivity scan = scanner();
            zbar(scan).feed("ganpoyun@@@" + kind[0] + "@@@201");
            assertEquals(((Class<?>) kind[1]).getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        }
        // the app's code with a bad kind or id, or without one: nothing opens, scanning goes on
        // after a moment
        for (String bad : new String[]{"ganpoyun@@@x@@@101", "ganpoyun@@@1@@@abc", "ganpoyun@@@1"}) {
            ScanActivity scan = scanner();
            assertTrue(zbar(scan).feed(bad));
            assertFalse(scan.isFinishing());
            assertNull(shadowOf(scan).getNextStartedActivity());
            assertFalse(zbar(scan).feed(bad));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertTrue(zbar(scan).feed(bad));
        }
        // nothing read: nothing happens, and no new scan
        ScanActivity empty = scanner();
        assertTrue(zbar(empty).feed(""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(empty.isFinishing());
        assertFalse(zbar(empty).feed("ganpoyun@@@1@@@101"));

        // the light, and the hint when it's too dark
        ScanActivity scan = scanner();
        assertEquals("开灯", text(scan, R.id.menu_tv));
        WebScreensTest.click(scan.findViewById(R.id.menu_fy));
        assertEquals("关灯", text(scan, R.id.menu_tv));
        WebScreensTest.click(scan.findViewById(R.id.menu_fy));
        assertEquals("开灯", text(scan, R.id.menu_tv));
        String tip = zbar(scan).getScanBoxView().getTipText();
        scan.onCameraAmbientBrightnessChanged(true);
        scan.onCameraAmbientBrightnessChanged(true);
        assertEquals(tip + "\n环境过暗，请打开闪光灯", zbar(scan).getScanBoxView().getTipText());
        scan.onCameraAmbientBrightnessChanged(false);
        assertEquals(tip, zbar(scan).getScanBoxView().getTipText());
    }

    /** The scanner with its result not asked back (DATA false), where ActivitySwitch routes the code. */
    private static ScanActivity scanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("DATA", false);
        return WebScreensTest.open(ScanActivity.class, intent);
    }

    private static ZBarView zbar(ScanActivity scan) {
        return scan.findViewById(R.id.zbarview);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
