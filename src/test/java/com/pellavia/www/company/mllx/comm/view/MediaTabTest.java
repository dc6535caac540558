package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.api.entity.AllMediaEntity;
import com.pellavia.www.company.mllx.base.BaseSuperFragment;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.paper.PaperActivity;
import com.pellavia.www.company.mllx.comm.view.paper.PaperFragment;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.umeng.socialize.ShareAction;
import com.uzmap.pkg.openapi.APIEventCenter;
import com.uzmap.pkg.openapi.WebViewProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's media tab against the stand-in server: its outlets and the kinds
 * ActivitySwitch.startMedia routes them to, a WeChat/Weibo account's articles, and the programme
 * list a web page opens through the app's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTabTest {

    /** Where nothing listens: the app's calls fail as with no network. */
    static final String DEAD = "http://127.0.0.1:1/";

    @Test
    public void mediaTabShowsOutletsAndOpensEachKind() {
        Activity main = openMediaTab();
        RecyclerView list = mediaList(main);
        List<String> texts = TestApp.texts(list);
        assertEquals(Arrays.asList("电子报", "电视", "广播", "微博", "微信", "网站"), texts);

        Intent paper = assertOpens(main, list, "电子报", PaperActivity.class.getName());
        assertEquals("4", paper.getStringExtra("ID"));
        Fragment pages = show(PaperActivity.class, paper).getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(String.valueOf(pages), pages instanceof PaperFragment);
        assertOpens(main, list, "电视", TvLiveActivity.class.getName());
        assertOpens(main, list, "广播", AudioActivity.class.getName());
        assertEquals("4", assertOpens(main, list, "微博", WeChatListActivity.class.getName()).getStringExtra("TYPE"));
        assertEquals("5", assertOpens(main, list, "微信", WeChatListActivity.class.getName()).getStringExtra("TYPE"));
        Intent web = assertOpens(main, list, "网站", EasyWebActivity.class.getName());
        assertTrue(web.getStringExtra("DATA"), web.getStringExtra("DATA").endsWith("smapp/page?name=service"));
        assertEquals("网站", web.getStringExtra("TITLE"));
    }

    @Test
    public void weChatAccountOpensItsArticleList() throws Exception {
        Activity main = openMediaTab();
        Activity accounts = show(WeChatListActivity.class, open(main, mediaList(main), "微信"));
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> !TestApp.texts(list).isEmpty(), 10000));
        assertEquals(Arrays.asList("城市新闻公众号"), TestApp.texts(list));

        Intent page = open(accounts, list, "城市新闻公众号");
        assertEquals(EasyWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("城市新闻公众号", page.getStringExtra("TITLE"));
        Activity web = show(EasyWebActivity.class, page);
        String loaded = shadowOf(webView(web)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page.getStringExtra("DATA")));
        // the page it loads lists the account's articles (Robolectric's web view shows no page)
        String html;
        try (InputStream in = new URL(loaded).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<li><a href=\"page?contentid="));
        assertTrue(html, html.contains("湖畔新建三座口袋公园月底开放"));
    }

    @Test
    public void programmeListFromWebPageOpensProgramme() {
        Activity main = openMediaTab();
        Activity web = show(EasyWebActivity.class, open(main, mediaList(main), "网站"));
        // the page's script asks the app's bridge for the programme list
        ((AndroidInterface) shadowOf(webView(web)).getJavascriptInterface("android")).jumpProgramList();
        ShadowLooper.idleMainLooper();
        Intent next = TestApp.nextStarted(web);
        assertEquals(ProgramListActivity.class.getName(), next.getComponent().getClassName());

        Activity programmes = show(ProgramListActivity.class, next);
        RecyclerView list = programmes.findViewById(R.id.recyclerview);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(list).contains("访谈：社区书记"), 10000));
        assertTrue(TestApp.texts(list).toString(), TestApp.texts(list).contains("访谈：非遗传承人"));

        Intent one = open(programmes, list, "访谈：社区书记");
        assertEquals(SuperWebActivity.class.getName(), one.getComponent().getClassName());
        assertEquals(1, one.getIntExtra("ID", -1));
        String url = openProgramme(one);
        assertTrue(url, url.endsWith("/1/widget/index.html"));
        assertTrue(url, new File(url.substring("file://".length())).isFile());
    }

    @Test
    public void mediaRulesAndErrorPaths() {
        // no server: the tab shows its error view, and a tap on it loads the outlets again
        TestApp.server();
        Activity main = mainScreen();
        DebugUtils.getInstance().setHost(DEAD + "smapp/");
        tapMediaTab(main);
        MultiStateView state = mediaState(main);
        awaitError(state);
        TestApp.server();
        state.getView(1).performClick();
        assertTrue(TestApp.waitFor(() -> mediaList(main).getAdapter().getItemCount() == 6, 10000));
        assertEquals(View.VISIBLE, state.getView(0).getVisibility());

        // a kind startMedia doesn't know, or no outlet, opens nothing
        AllMediaEntity unknown = new AllMediaEntity();
        unknown.type = "9";
        ActivitySwitch.startMedia(main, unknown);
        ActivitySwitch.startMedia(main, null);
        assertNull(TestApp.nextStarted(main));

        // Weibo: its logo, and its accounts' pages may be shared (WeChat's may not)
        Activity weibo = show(WeChatListActivity.class, open(main, mediaList(main), "微博"));
        assertEquals(R.drawable.ic_media_weibo, logo(weibo));
        RecyclerView accounts = weibo.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(accounts).contains("城市新闻微博"), 10000));
        assertTrue(open(weibo, accounts, "城市新闻微博").getBooleanExtra("BOOLEAN", false));
        Activity wechat = show(WeChatListActivity.class, open(main, mediaList(main), "微信"));
        assertEquals(R.drawable.ic_media_wechat, logo(wechat));
        RecyclerView accounts2 = wechat.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> !TestApp.texts(accounts2).isEmpty(), 10000));
        assertFalse(open(wechat, accounts2, "城市新闻公众号").getBooleanExtra("BOOLEAN", true));

        // no server: the account list shows its error view; a tap on it loads again
        Intent intent = open(main, mediaList(main), "微信");
        DebugUtils.getInstance().setHost(DEAD + "smapp/");
        Activity failing = show(WeChatListActivity.class, intent);
        MultiStateView listState = failing.findViewById(R.id.multiStateView);
        awaitError(listState);
        TestApp.server();
        listState.getView(1).performClick();
        assertTrue(TestApp.waitFor(() -> !TestApp.texts(failing.findViewById(R.id.recycler_view)).isEmpty(), 10000));
    }

    @Test
    public void programmeRulesAndErrorPaths() throws Exception {
        TestApp.server();
        // the list's fixed address unreachable: error view; a tap on it loads the list
        DebugUtils.getInstance().setProgramHost(DEAD);
        Activity programmes = show(ProgramListActivity.class, null);
        MultiStateView state = programmes.findViewById(R.id.multiStateView);
        awaitError(state);
        TestApp.server();
        state.getView(1).performClick();
        RecyclerView list = programmes.findViewById(R.id.recyclerview);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(list).contains("访谈：非遗传承人"), 10000));

        // a programme once fetched opens again from its cache, without a new download
        Intent two = open(programmes, list, "访谈：非遗传承人");
        assertTrue(openProgramme(two).endsWith("/2/widget/index.html"));
        Activity again = show(SuperWebActivity.class, two);
        assertTrue(TestApp.waitFor(() -> startUrl(again) != null, 10000));
        assertEquals("正在检测..", ((TextView) again.findViewById(R.id.tv_loading)).getText().toString());
        // the programme's page asks for its link to be shared to WeChat
        int shared = ShareAction.getRecords().size();
        pageSends(again, "openShare", "{\"title\":\"访谈：非遗传承人\",\"content\":\"第二期\",\"titleImgUrl\":\"\","
                + "\"url\":\"" + TestApp.server().url() + "page?contentid=101\",\"type\":1}");
        assertTrue(TestApp.waitFor(() -> ShareAction.getRecords().size() > shared, 5000));
        assertTrue(ShareAction.getRecords().get(shared), ShareAction.getRecords().get(shared).startsWith("WEIXIN "));

        // no id, or one the server doesn't know: the download error
        for (Intent bad : new Intent[]{new Intent(programmes, SuperWebActivity.class),
                new Intent(programmes, SuperWebActivity.class).putExtra("ID", 99)}) {
            Activity failed = show(SuperWebActivity.class, bad);
            MultiStateView superState = failed.findViewById(R.id.multiStateView);
            awaitError(superState);
            assertEquals("下载失败", ((TextView) failed.findViewById(R.id.tv_error)).getText().toString());
        }
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    // ---- shared by the media tests

    private static final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    /** Builds and shows a screen as Android starts it; closed after the test. */
    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    /** Closes the screens a test opened, so none goes on answering events in later tests. */
    static void closeAll() {
        for (int i = shown.size() - 1; i >= 0; i--) shown.get(i).pause().stop().destroy();
        shown.clear();
    }

    /** The main screen, as the splash starts it. */
    static Activity mainScreen() {
        SettingHelper.getInstance().setIsFirstJoin(false);
        return show(MainUtils.getMainClz(), null);
    }

    /** Chooses the media tab on the main screen's bottom menu. */
    static void tapMediaTab(Activity main) {
        String media = main.getString(R.string.media);
        View tab = withText(main.findViewById(R.id.main_menu), media);
        assertNotNull("bottom menu has " + media, tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(AppConstant.MenuResources.MEDIA_INDEX, pager.getCurrentItem());
    }

    /** The main screen on its media tab once the outlets have come. */
    static Activity openMediaTab() {
        TestApp.server();
        Activity main = mainScreen();
        tapMediaTab(main);
        assertTrue("the outlets come", TestApp.waitFor(() -> mediaList(main).getAdapter().getItemCount() > 0, 10000));
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View mediaPage(Activity main) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, AppConstant.MenuResources.MEDIA_INDEX)).getView();
    }

    static RecyclerView mediaList(Activity main) {
        return mediaPage(main).findViewById(R.id.recyclerview);
    }

    private static MultiStateView mediaState(Activity main) {
        return mediaPage(main).findViewById(R.id.multiStateView);
    }

    /** Waits for the error view (the app tries a failing call four times before it gives up). */
    static void awaitError(MultiStateView state) {
        assertTrue("error view", TestApp.waitFor(() -> state.getView(1).getVisibility() == View.VISIBLE, 30000));
    }

    /** Taps the row showing name in list; what the screen then starts. */
    static Intent open(Activity activity, ViewGroup list, String name) {
        // taps closer together than the click guard's interval are dropped, as on a phone
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        View row = withText(list, name);
        assertNotNull(name + " in " + TestApp.texts(list), row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent assertOpens(Activity main, ViewGroup list, String name, String screen) {
        Intent next = open(main, list, name);
        assertNotNull(name + " opens a screen", next);
        assertEquals(name, screen, next.getComponent().getClassName());
        return next;
    }

    /** Opens a programme's screen; the address of the page it then shows. */
    private static String openProgramme(Intent intent) {
        Activity programme = show(SuperWebActivity.class, intent);
        assertTrue("the programme is fetched and unpacked", TestApp.waitFor(() -> startUrl(programme) != null, 15000));
        assertEquals(View.VISIBLE, ((MultiStateView) programme.findViewById(R.id.multiStateView)).getView(0).getVisibility());
        return startUrl(programme);
    }

    /** An event the programme's page script sends (api.sendEvent), as the engine hands it to the screen's listeners. */
    private static void pageSends(Activity programme, String name, String extra) throws Exception {
        Method dispatch = APIEventCenter.class.getDeclaredMethod("dispatch", Activity.class, String.class, WebViewProvider.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(APIEventCenter.get(), programme, name, null, extra);
    }

    private static String startUrl(Activity programme) {
        Fragment page = ((SuperWebActivity) programme).getSupportFragmentManager().findFragmentById(R.id.container);
        return page instanceof BaseSuperFragment ? ((BaseSuperFragment) page).getStartUrl() : null;
    }

    private static int logo(Activity accounts) {
        return shadowOf(((ImageView) accounts.findViewById(R.id.logo_img)).getDrawable()).getCreatedFromResId();
    }

    static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text view under root whose text is text. */
    static TextView withText(View root, String text) {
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
}
