package com.pellavia.www.company.mllx;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pellavia.www.company.mllx.comm.view.LoadingActivity;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.SettingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as Android does it: the application, then the manifest's launcher (the splash),
 * which hands over to the main screen; against the stand-in server. Run alone, it is the
 * README's start command: it prints what the main screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};

    @Test
    public void startReachesMainScreenWithTabsAndColumnsFromServer() throws Exception {
        TestApp.server();
        SettingHelper.getInstance().setIsFirstJoin(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue("the splash hands over", TestApp.waitFor(() -> TestApp.nextStarted(splash) != null, 20000));
        Intent main = TestApp.nextStarted(splash);
        assertEquals(MainUtils.getMainClz().getName(), main.getComponent().getClassName());

        android.app.Activity activity = Robolectric.buildActivity(MainUtils.getMainClz(), main).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        View root = activity.getWindow().getDecorView();
        // the news tab shows the columns the server sends
        TestApp.waitFor(() -> TestApp.texts(root).size() > 8, 10000);
        List<String> texts = TestApp.texts(root);
        File png = TestApp.screenshot(activity, "main");
        System.out.println("Main screen shows: " + texts);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.news)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.mine)));
        assertNotNull(png);
    }

    @Test
    public void firstRunAsksPrivacyThenSkipOpensMain() {
        TestApp.server();
        assertTrue(SettingHelper.getInstance().getIsFirstJoin());
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        // the privacy prompt comes first, with the policy text from the server
        assertTrue(TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView content = prompt.findViewById(R.id.content_tv);
        assertTrue(TestApp.waitFor(() -> content.getText().length() > 0, 5000));
        prompt.findViewById(R.id.i_got_it_tv).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(SettingHelper.getInstance().getIsFirstJoin());
        // accepting goes on to ask for the permissions
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());

        // permissions granted, the advert shows with its countdown; skip opens the main screen at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        splash.permissionsTask();
        View skip = splash.findViewById(R.id.skip_ll);
        assertTrue(TestApp.waitFor(() -> skip.getVisibility() == View.VISIBLE, 10000));
        assertEquals(null, TestApp.nextStarted(splash));
        skip.performClick();
        assertEquals(MainUtils.getMainClz().getName(), TestApp.nextStarted(splash).getComponent().getClassName());
    }
}
