/*
 * Tests drive the news tab of MainActivity end to end through Robolectric, against a local server
 * that TestApp.server() starts. openNewsTab builds the main screen and waits for the first
 * column's rows. Each test then reaches the views through the helpers: tabs() reads the column
 * indicator, and list() finds the RecyclerView of the page now shown. Other screens are opened
 * from the intents the app started and handed back through receiveResult. The fields hold the main
 * screen and every extra screen a test opens, and @After closes them all after restoring the
 * server's default columns.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.google.gson.JsonParser;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.view.atlas.AtlasActivity;
import com.pellavia.www.company.mllx.comm.view.paper.PaperDetailActivity;
import com.pellavia.www.company.mllx.comm.view.politics.PoliticsActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialDetailActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.rule.Rule;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import rx.Observer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the main screen's news tab, each through the app's own screens against the
 * stand-in server: the columns, a column's rows, pull to refresh, load more, opening items,
 * subscriptions, the local column's city and the points for reading; then the rules and error
 * paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The news tab's fragment, taken from the main pager's adapter at NEWS_INDEX.
     */
    private Fragment news;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Test
    public void columnsFromServerShowAndTappingATabSwitchesTheList() {
        openNewsTab();
        List<String> tabs = tabs();
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList("推荐", "时政", "电子报")));
        assertTrue(TestApp.texts(list()).contains("湖畔新建三座口袋公园月底开放"));

        clickText(news.getView().findViewById(R.id.magic_indicator), "时政");
        // The new page's list loads on its own, so this waits until the pager sits on the tapped
        // column's index and that page's list has rows.
        assertTrue(TestApp.waitFor(() -> pager().getCurrentItem() == tabs.indexOf("时政") && rows(list()) > 0, 20000));
        assertTrue(TestApp.texts(list()).toString(), TestApp.texts(list()).contains("市长调研重点项目建设"));
    }

    @Test
    public void eachRowTypeTheServerSendsGetsItsHolder() {
        openNewsTab();
        // Maps each showType the server sends to the simple name of the holder class expected for
        // it.
        Map<Integer, String> expected = new HashMap<>();
        expected.put(1, "News2BannerHolder");
        expected.put(2, "News2NormalHolder");
        expected.put(3, "News2TwoImageHolder");
        expected.put(4, "News2ThreeImageHolder");
        expected.put(5, "News2MediumImageHolder");
        expected.put(6, "News2BigImageHolder");
        expected.put(9, "News2LiveLiveHolder");
        expected.put(10, "News2TwoButtonHolder");
        expected.put(11, "News2OtherHolder");
        expected.put(12, "News2MediaHolder");
        expected.put(16, "News2SpecialAggregateHolder");
        expected.put(17, "News2TwoImageListHolder");
        expected.put(18, "News2SpecialViewHolder");
        Map<Integer, String> shown = new HashMap<>();
        RecyclerView list = list();
        News2ListAdapter adapter = (News2ListAdapter) list.getAdapter();
        // showRow scrolls each position into view so its holder is bound; a later row of the same
        // type overwrites the entry with its own holder name.
        for (int i = 0; i < adapter.getCount(); i++) {
            RecyclerView.ViewHolder holder = showRow(list, i);
            shown.put(adapter.getItem(i).showType, holder.getClass().getSimpleName());
        }
        // the first page holds every type but the ones further down: load the rest
        while (scrollToEnd(list)) {
            for (int i = 0; i < adapter.getCount(); i++) {
                shown.put(adapter.getItem(i).showType, showRow(list, i).getClass().getSimpleName());
            }
        }
        // Exact equality, so the first column may show no type outside the map (type 13 comes only
        // from 时政).
        assertEquals(expected, shown);
        // the sub-column row of 时政 (type 13)
        clickText(news.getView().findViewById(R.id.magic_indicator), "时政");
        // list() != list waits for a different RecyclerView, the 时政 page's; the wait's result is
        // not asserted.
        TestApp.waitFor(() -> rows(list()) > 0 && list() != list, 20000);
        View subColumns = showRowOfType(list(), 13).itemView;
        assertEquals("News2TwoColumnHolder", list().getChildViewHolder(subColumns).getClass().getSimpleName());
        assertTrue(TestApp.texts(subColumns).containsAll(Arrays.asList("要闻", "政策")));
    }

    @Test
    public void pullingTheListDownReloadsItsFirstPage() {
        openNewsTab();
        RecyclerView list = list();
        scrollToEnd(list);
        // One extra page has been loaded, so the count must exceed the first page's 10.
        int all = rows(list);
        assertTrue(all > 10);
        list.scrollToPosition(0);
        // The pull below begins only once adapter position 0 is the first child on screen.
        TestApp.waitFor(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) == 0, 5000);

        MyPtrFrameLayout frame = page().getView().findViewById(R.id.refush_view);
        // Down at y 20, moves at y 40, 80, … 720 (18 moves), and up at 720.
        pull(frame, 700);
        assertTrue(frame.isRefreshing());
        assertTrue(TestApp.waitFor(() -> !frame.isRefreshing(), 20000));
        // A finished refresh replaces all loaded rows with the first page alone.
        assertEquals(10, rows(list));
        assertTrue(TestApp.texts(list).contains("湖畔新建三座口袋公园月底开放"));
    }

    @Test
    public void scrollingDownLoadsMorePagesUntilTheServerHasNoMore() {
        openNewsTab();
        RecyclerView list = list();
        // rows() counts data items through getCount, so the footer is not included.
        assertEquals(10, rows(list));
        int pages = 0;
        while (scrollToEnd(list)) pages++;
        // The server has exactly one page after the first; the loop ends on the no-more footer.
        assertEquals(1, pages);
        assertTrue(rows(list) > 10);
        // the last row is the no-more footer
        View footer = showRow(list, list.getAdapter().getItemCount() - 1).itemView;
        assertEquals(Arrays.asList(word(R.string.load_no_more)), TestApp.texts(footer));
    }

    @Test
    public void tappingARowOpensTheScreenItsTypeNames() {
        openNewsTab();
        RecyclerView list = list();
        // Loads the second page so that every titled row below exists in the adapter.
        scrollToEnd(list);
        Map<String, Class<? extends Activity>> routes = new HashMap<>();
        routes.put("湖畔新建三座口袋公园月底开放", NewsContentActivity.class);     // 1 news
        routes.put("专题：防汛进行时", SpecialDetailActivity.class);            // 2 topic
        routes.put("图集：雨后的湖畔", AtlasActivity.class);                    // 3 photo set
        routes.put("便民服务：水电气缴费指南", EasyWebActivity.class);           // 4 web page
        routes.put("直播：龙舟邀请赛", LiveWebActivity.class);                  // 5 live
        routes.put("电子报：第01版要闻导读", PaperDetailActivity.class);         // 14 paper article
        // getNextStartedActivity consumes each intent, so every pass sees only the start its own
        // click caused, whatever order the HashMap yields.
        for (Map.Entry<String, Class<? extends Activity>> route : routes.entrySet()) {
            showRowTitled(list, route.getKey()).itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(route.getKey(), started);
            assertEquals(route.getKey(), route.getValue().getName(), started.getComponent().getClassName());
        }
        // the buttons of a sub-navigation row take their own types: 10 politics
        clickText(showRowOfType(list, 10).itemView, "政事");
        assertEquals(PoliticsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriptionsAddRemoveAndReorderAreKeptAcrossARestart() {
        openNewsTab();
        List<String> before = tabs();
        // The add and remove below need 便民 subscribed and 文旅 not.
        assertTrue(before.toString(), before.contains("便民") && !before.contains("文旅"));
        news.getView().findViewById(R.id.subsribe_arrow_down_img).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), request.getComponent().getClassName());
        // Opened with the intent the app started, so the screen gets the same extras.
        SubscribeActivity subscribe = open(SubscribeActivity.class, request);
        RecyclerView tags = (RecyclerView) find(subscribe.findViewById(R.id.channel_tag_view), RecyclerView.class);
        // Unsubscribed columns are labelled with a leading "+ ".
        assertTrue(TestApp.waitFor(() -> TestApp.texts(tags).contains("+ 文旅"), 20000));

        clickText(tags, "+ 文旅");                          // add
        // A condition that never holds makes this call a 500 ms pause for the change to take
        // effect.
        TestApp.waitFor(() -> false, 500);
        clickText(tags, "编辑");
        // In edit mode a subscribed tag carries a trailing " ×"; tagView strips it when matching
        // names.
        clickText(tags, "便民 ×");                           // remove
        TestApp.waitFor(() -> false, 500);
        clickText(tags, "完成");
        drag(tags, before.get(2), before.get(1));           // reorder: the third column before the second
        TestApp.waitFor(() -> false, 500);
        // Example: before [推荐, A, B, 便民, C] becomes [推荐, B, A, C, 文旅]. Indexes 1 and 2 only name
        // the dragged pair when 便民 sits after the third place.
        List<String> expected = new ArrayList<>(before);
        expected.remove("便民");
        expected.add(1, expected.remove(2));
        expected.add("文旅");

        subscribe.onBackPressed();
        // A second back is sent only when the first did not finish the screen.
        if (!subscribe.isFinishing()) subscribe.onBackPressed();
        assertTrue(TestApp.waitFor(subscribe::isFinishing, 20000));
        // The test opened the screen itself, so its result is delivered to the main screen by
        // hand.
        shadowOf(main).receiveResult(request, shadowOf(subscribe).getResultCode(), shadowOf(subscribe).getResultIntent());
        assertTrue(tabs().toString(), TestApp.waitFor(() -> tabs().equals(expected), 20000));

        // a restart takes the columns from the server again
        controller.pause().stop().destroy();
        controller = null;
        openNewsTab();
        assertEquals(expected, tabs());
    }

    @Test
    public void pickingACityTurnsTheLocalColumnIntoThatCity() {
        openNewsTab();
        // The 附近 button of the type 10 row opens the city picker.
        clickText(showRowOfType(list(), 10).itemView, "附近");
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), request.getComponent().getClassName());
        LocationActivity location = open(LocationActivity.class, request);
        RecyclerView cities = location.findViewById(R.id.recyclerview);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(cities).contains("浔阳"), 20000));

        clickText(cities, "浔阳");
        assertTrue(TestApp.waitFor(location::isFinishing, 20000));
        // Hands the chosen city back to the main screen, which renames its local column.
        shadowOf(main).receiveResult(request, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertTrue(tabs().toString(), TestApp.waitFor(() -> tabs().contains("浔阳"), 20000));
        clickText(news.getView().findViewById(R.id.magic_indicator), "浔阳");
        assertTrue(TestApp.waitFor(() -> TestApp.texts(list()).contains("浔阳老街修缮完工"), 20000));
    }

    @Test
    public void readingAnItemLongEnoughAfterScrollingItEarnsItsPoints() throws Exception {
        openNewsTab();
        signIn();
        // Points are read from the server before reading, to compare with the count afterwards.
        int before = points();
        // open a row, scroll its page, stay past the reading limit, leave
        showRowTitled(list(), "湖区候鸟数量创十年新高").itemView.performClick();
        ActivityController<NewsContentActivity> article =
                Robolectric.buildActivity(NewsContentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        WebView page = (WebView) find(article.get().findViewById(R.id.container), WebView.class);
        // The page may arrive as data with a base URL or as a URL; either means loading began.
        assertTrue(TestApp.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                || shadowOf(page).getLastLoadedUrl() != null, 20000));
        // Scrolling the page is part of what the reading record needs.
        page.scrollTo(0, 40);
        // Stays 300 ms past Rule.READING_TIME_LIMIT before leaving.
        TestApp.waitFor(() -> false, Rule.READING_TIME_LIMIT + 300);
        article.pause().stop().destroy();
        // the main screen hands the record to the server, which counts the points once
        assertTrue(TestApp.waitFor(() -> points() == before + 2, 20000));
    }

    // ---- the rules and error paths these rest on

    @Test
    public void withNoAnswerAndNothingCachedTheTabShowsItsErrorAndATapAsksAgain() throws InterruptedException {
        TestApp.server();
        // nothing cached from an earlier start (the database is off the main thread)
        Thread clear = new Thread(() -> DBHelper.getColumn2Dao().deleteAll(-2));
        clear.start();
        clear.join();
        String host = DebugUtils.getInstance().getHost();
        // Requests made while DEAD_HOST is set fail, so the tab has neither server data nor a
        // cache; the real host is kept for restoring.
        DebugUtils.getInstance().setHost(DEAD_HOST);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        news = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_viewpager)).getAdapter())
                .getItem(AppConstant.MenuResources.NEWS_INDEX);
        MultiStateView state = news.getView().findViewById(R.id.multiStateView);
        // Waits up to 15 s for the state view's child 1 to show, with no columns in the indicator.
        assertTrue(TestApp.waitFor(() -> state.getView(1).getVisibility() == View.VISIBLE, 15000));
        assertEquals(0, tabs().size());

        // The host is restored before the tap, so the retry reaches the server.
        DebugUtils.getInstance().setHost(host);
        state.getView(1).performClick();
        assertTrue(TestApp.waitFor(() -> rows(list()) > 0, 20000));
        assertTrue(tabs().contains("推荐"));
    }

    @Test
    public void aNextPageThatFailsShowsTheErrorFooterWhichAsksAgain() {
        openNewsTab();
        RecyclerView list = list();
        String host = DebugUtils.getInstance().getHost();
        DebugUtils.getInstance().setHost(DEAD_HOST);
        // Scrolling to the last position asks for the next page, which fails against DEAD_HOST.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(list).contains(word(R.string.load_error)), 15000));
        // The failed page adds no rows; the first 10 remain.
        assertEquals(10, rows(list));
        // the rows already shown stay
        assertEquals(View.VISIBLE, list.getVisibility());

        DebugUtils.getInstance().setHost(host);
        // Tapping the error footer asks for the page again, now against the real host.
        clickText(list, word(R.string.load_error));
        assertTrue(TestApp.waitFor(() -> rows(list) > 10, 20000));
    }

    @Test
    public void thePartyButtonsSendASignedOutUserToSignInFirst() {
        openNewsTab();
        scrollToEnd(list());
        // scrollToEnd first, since the type 11 row is on a later page.
        View buttons = showRowOfType(list(), 11).itemView;
        clickText(buttons, "我的党务");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickText(buttons, "党员风采");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The two taps started exactly two screens and nothing else.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- the way in and what the tab shows

    private static final String DEAD_HOST = "http://127.0.0.1:1/smapp/";
    /**
     * The phone number the sign-in below types in.
     */
    private static final String USER = "13800000001";   // 湖畔居民 in the server's data

    @Before
    public void signedOut() {
        TestApp.server();
        // Each test starts signed out.
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        // ButterKnife takes one tap per frame; a frame cut short by an earlier test must not block taps
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The server keeps this device's columns across tests: back to the model's own. */
    @After
    public void defaultColumns() {
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        // An array element lets the anonymous observer set a flag the wait can read; either onNext
        // or onError releases it, onCompleted does not.
        boolean[] saved = {false};
        ApiHelper.setUserColumn("[]", new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                saved[0] = true;
            }

            @Override
            public void onNext(WrapperRspEntity rsp) {
                saved[0] = true;
            }
        });
        // The wait's result is ignored: after 5 s teardown goes on even with no answer.
        TestApp.waitFor(() -> saved[0], 5000);
        // A test that already destroyed the main screen left controller null.
        if (controller != null) controller.pause().stop().destroy();
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** A screen the test opens with the intent the app started it with; closed after the test. */
    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<A> opening = Robolectric.buildActivity(screen, intent).setup();
        opened.add(opening);
        return opening.get();
    }

    /** Signs in on the screen a signed-out tap on a party button opens, with the code the server sent. */
    private void signIn() {
        // The party buttons are on a later page, so the list is scrolled to its end first.
        scrollToEnd(list());
        clickText(showRowOfType(list(), 11).itemView, "我的党务");
        LoginActivity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.mine_login_phone)).setText(USER);
        login.findViewById(R.id.mine_login_yzma).performClick();
        // The server records the code it sends for the number; the wait ends once one exists, and
        // it is typed in.
        assertTrue(TestApp.waitFor(() -> TestApp.server().smsCode(USER) != null, 5000));
        ((EditText) login.findViewById(R.id.mine_login_yzma_edit)).setText(TestApp.server().smsCode(USER));
        login.findViewById(R.id.mine_login_btn).performClick();
        // The current list is kept so that the rebuilt one can be told apart from it.
        RecyclerView before = list();
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isLogin() && login.isFinishing(), 20000));
        // signing in rebuilds the columns' pages
        assertTrue(TestApp.waitFor(() -> list() != before && rows(list()) > 0, 15000));
    }

    /** The signed-in user's points, as the server counts them. */
    private static int points() {
        try {
            // Asks the server directly, passing the signed-in user's token in a header, and reads
            // the integer under "data" in the JSON reply.
            HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server().url() + "user/getIntegral").openConnection();
            c.setRequestProperty("token", UserHelper.getInstance().getLogin().getToken());
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().get("data").getAsInt();
            }
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so it fails the test without callers
            // declaring IOException.
            throw new AssertionError(e);
        }
    }

    private void openNewsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ViewPager mainPager = main.findViewById(R.id.main_viewpager);
        news = ((FragmentPagerAdapter) mainPager.getAdapter()).getItem(AppConstant.MenuResources.NEWS_INDEX);
        // Up to 30 s for the first start to fetch the columns and the first page.
        assertTrue("the news tab shows its first column", TestApp.waitFor(() -> rows(list()) > 0, 30000));
    }

    private ViewPager pager() {
        return news.getView().findViewById(R.id.viewpager);
    }

    private Fragment page() {
        ViewPager pager = pager();
        // Null while the pager has no adapter or its current item is past the adapter's count.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= pager.getCurrentItem()) return null;
        return ((BaseFragmentStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The list of the column shown, or null before it is there. */
    private RecyclerView list() {
        // Null until the news fragment has a view, so waits may poll it safely.
        if (news.getView() == null) return null;
        Fragment page = page();
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerview);
    }

    private List<String> tabs() {
        // The indicator's texts are the column names in the order shown.
        return TestApp.texts(news.getView().findViewById(R.id.magic_indicator));
    }

    private static int rows(RecyclerView list) {
        // 0 for a missing list or any other adapter, so rows(list()) can be polled before the page
        // exists.
        if (list == null || !(list.getAdapter() instanceof News2ListAdapter)) return 0;
        return ((News2ListAdapter) list.getAdapter()).getCount();
    }

    private static RecyclerView.ViewHolder showRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The holder exists only once the scroll is laid out, so this waits up to 20 s before
        // reading it.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView.ViewHolder showRowTitled(RecyclerView list, String title) {
        // The list index is used as the adapter position for showRow.
        List<News2Entity> items = ((News2ListAdapter) list.getAdapter()).getAllData();
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).title)) return showRow(list, i);
        }
        throw new AssertionError("no row " + title);
    }

    private static RecyclerView.ViewHolder showRowOfType(RecyclerView list, int showType) {
        List<News2Entity> items = ((News2ListAdapter) list.getAdapter()).getAllData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).showType == showType) return showRow(list, i);
        }
        throw new AssertionError("no row of type " + showType);
    }

    /** Scrolls to the last row; true when that brought a further page. */
    private static boolean scrollToEnd(RecyclerView list) {
        int before = rows(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Stops waiting when the row count grows or the no-more footer text appears, up to 15 s.
        TestApp.waitFor(() -> rows(list) > before || TestApp.texts(list).contains(word(R.string.load_no_more)), 15000);
        // True only when new rows arrived; 10 rows then 10 again with the footer gives false.
        return rows(list) > before;
    }

    private static String word(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // A 100 ms pause lets the tap's work run on the main looper.
        TestApp.waitFor(() -> false, 100);
    }

    private static View findText(View view, String text) {
        // Invisible and gone subtrees are skipped, so hidden copies of a text are never tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares with any CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        // Depth-first search that returns the first match, the root included.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger pulling the frame down by distance pixels and letting go. */
    private static void pull(View frame, int distance) {
        // One down time ties the events into a single gesture.
        long down = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 20 + distance; y += 40) {
            frame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 20 + distance, 0));
    }

    /** Long-presses the tag named from and drags it onto the tag named onto. */
    private static void drag(RecyclerView tags, String from, String onto) {
        View a = tagView(tags, from);
        View b = tagView(tags, onto);
        // The drag starts at the centre of the moved tag.
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // a little past the target's centre, so the dragged tag has passed its edge
        float tx = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * 10;
        float ty = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * 10;
        long down = SystemClock.uptimeMillis();
        // The down goes to the list and the long press to the tag, which starts the drag.
        tags.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        a.performLongClick();
        TestApp.waitFor(() -> false, 100);
        // Ten equal steps from start to target; step 5 is halfway, step 10 on the target.
        for (int i = 1; i <= 10; i++) {
            tags.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            TestApp.waitFor(() -> false, 50);
        }
        tags.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        // A one-second pause after the release lets the reorder settle.
        TestApp.waitFor(() -> false, 1000);
    }

    private static View tagView(RecyclerView tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            View child = tags.getChildAt(i);
            // " ×" is dropped, so edit-mode labels match the plain column name.
            if (child instanceof TextView && ((TextView) child).getText().toString().replace(" ×", "").equals(name)) return child;
        }
        throw new AssertionError("no tag " + name);
    }
}
