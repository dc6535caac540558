package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screens: the convenience tab of the main screen loads the server's convenience page with
 * the user, night mode, site and version appended (HtmlUtils), and its error path. The helpers at the
 * end are shared by the other web, bridge and scan tests.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** Where nothing listens: the app's calls fail as with no network. */
    private static final String DEAD = "http://127.0.0.1:1/";
    private static final String USER = "13800000001";   // 湖畔居民 in the server's data

    @After
    public void logout() {
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        closeAll();
    }

    @Test
    public void convenienceTabLoadsItsPageWithTheUserAppended() throws Exception {
        StubServer server = TestApp.server();
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        Activity main = mainOnConvenienceTab();
        WebView web = convenienceWebView(main);
        String suffix = "&isnight=0&siteid=523&version=" + CyroLor.getAppVersionName() + "&platform=2";
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        assertEquals(server.url() + "page?name=service&uid=" + suffix, shadowOf(web).getLastLoadedUrl());

        // the page's login, then the page pulled down: it loads again, for the user
        logIn(main, bridge(web), server);
        pull(convenience(main).getView().findViewById(R.id.refush_view));
        int uid = UserHelper.getInstance().getUser().getUserId();
        String url = server.url() + "page?name=service&uid=" + uid + suffix;
        assertTrue(TestApp.waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()), 5000));
        // the server's page; once loaded, the tab shows it
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>便民服务</h2>"));
        }
        MultiStateView state = convenience(main).getView().findViewById(R.id.multiStateView);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, state.getView(0).getVisibility());
    }

    @Test
    public void convenienceTabRulesAndErrorPaths() {
        // no server: the addresses don't come, the tab shows its error view; a tap on it fetches
        // them again and loads the page
        StubServer server = TestApp.server();
        AppConstant.setUrls(null);
        DebugUtils.getInstance().setHost(DEAD + "smapp/");
        Activity main = mainOnConvenienceTab();
        MultiStateView state = convenience(main).getView().findViewById(R.id.multiStateView);
        assertTrue("error view", TestApp.waitFor(() -> state.getView(1).getVisibility() == View.VISIBLE, 30000));
        WebView web = convenienceWebView(main);
        TestApp.server();
        state.getView(1).performClick();
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "page?name=service&uid=&isnight=0&"));

    }

    // ---- shared by the web tests

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Builds the screen and brings it to the front; closeAll ends it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Ends the screens the test opened, newest first (their windows go with them). */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) OPENED.get(i).pause().stop().destroy();
        OPENED.clear();
    }

    /** The main screen, as the splash starts it, with the convenience tab chosen on its bottom menu. */
    public static Activity mainOnConvenienceTab() {
        SettingHelper.getInstance().setIsFirstJoin(false);
        Activity main = open(MainUtils.getMainClz(), null);
        String name = main.getString(R.string.convenience);
        View tab = withText(main.findViewById(R.id.main_menu), name);
        assertNotNull("bottom menu has " + name, tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(AppConstant.MenuResources.CONVENIENT_INDEX, pager.getCurrentItem());
        return main;
    }

    /** The convenience tab's page. */
    public static Fragment convenience(Activity main) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, AppConstant.MenuResources.CONVENIENT_INDEX);
    }

    /** The web view the convenience tab shows its page in. */
    public static WebView convenienceWebView(Activity main) {
        return find(convenience(main).getView(), WebView.class);
    }

    /** The app's bridge ("android") a web view's page calls. */
    public static AndroidInterface bridge(WebView web) {
        return (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    /** The page's login: the login screen its bridge opens, with the code the server sent. */
    public static void logIn(Activity main, AndroidInterface page, StubServer server) {
        page.jumpLogin();
        ShadowLooper.idleMainLooper();
        Activity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.mine_login_phone)).setText(USER);
        click(login.findViewById(R.id.mine_login_yzma));
        assertTrue(TestApp.waitFor(() -> server.smsCode(USER) != null, 5000));
        ((EditText) login.findViewById(R.id.mine_login_yzma_edit)).setText(server.smsCode(USER));
        click(login.findViewById(R.id.mine_login_btn));
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isUser() && login.isFinishing(), 5000));
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    /** Taps the view (or the nearest parent that takes taps). */
    public static void click(View view) {
        // taps closer together than the click guard's interval are dropped, as on a phone
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The dialog showing now. */
    public static Dialog shownDialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The text of the toast shown last. */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        Toast t = ShadowToast.getLatestToast();
        return t == null || !(t.getView() instanceof TextView) ? null : ((TextView) t.getView()).getText().toString();
    }

    /** The first view of the class under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pulls the page down far enough to refresh it. */
    private static void pull(View frame) {
        long down = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 720; y += 40) {
            frame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 720, 0));
    }
}
