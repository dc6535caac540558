/*
 * Drives the search, e-paper, politics and party screens under Robolectric. Each test opens a
 * screen from an Intent, taps views, and polls TestApp.waitFor until the server's answer shows on
 * screen. The shared helpers at the bottom walk the view tree. find scrolls every shown vertical
 * RecyclerView until a visible TextView with the exact text appears, tap climbs to the nearest
 * clickable ancestor, and started pops the next started Intent and checks its target class. Every
 * test calls TestApp.server() first, directly or through openPaper, fromNewsTab, fromNewsList or
 * login. login puts a logged-in user into UserHelper through ApiHelper's code and phone-login
 * calls.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.adapter.SpecialAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.paper.PageFragment;
import com.pellavia.www.company.mllx.comm.view.paper.PaperActivity;
import com.pellavia.www.company.mllx.comm.view.paper.PaperDetailActivity;
import com.pellavia.www.company.mllx.comm.view.party.MyPartyActivity;
import com.pellavia.www.company.mllx.comm.view.party.PartyDetailActivity;
import com.pellavia.www.company.mllx.comm.view.party.PartyEndNameActivity;
import com.pellavia.www.company.mllx.comm.view.party.PartySearchActivity;
import com.pellavia.www.company.mllx.comm.view.politics.DetailsActivity;
import com.pellavia.www.company.mllx.comm.view.politics.DetailsMoreActivity;
import com.pellavia.www.company.mllx.comm.view.politics.PoliticsActivity;
import com.pellavia.www.company.mllx.comm.view.search.SearchActivity;
import com.pellavia.www.company.mllx.comm.view.search.SearchListActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialDetailActivity;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.utils.SearchHistoryHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.paper.MapAreaView;
import com.pellavia.www.company.mllx.weight.paper.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import rx.Observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search, e-paper, politics and party pages against the stand-in server. A job that starts on the
 * main screen enters the way the app routes to it (the news tab's search and paper buttons, the
 * news list's 政事 / 我的党务 / 党员风采 buttons); the others start on the screen they begin on,
 * opened as its caller opens it. Party pages need a login: a code sent to a fresh phone each.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPaperPartyTest {

    // ---------------------------------------------------------------- search

    @Test
    public void searchByKeywordAcrossNewsVideosAndTopics() {
        // fromNewsTab taps the main screen's search button and returns the Intent it produced, so
        // SearchActivity is built with whatever extras the main screen put in.
        SearchActivity search = open(SearchActivity.class, fromNewsTab(R.id.search_img));
        // find polls for up to ten seconds while scrolling lists, so this passes only once the
        // hot-term list has loaded and holds this term.
        assertNotNull("hot terms from the server", find(search, "防汛"));
        // searchFor types the word and fires the IME search action, as the keyboard's search key
        // would.
        searchFor(search, "防汛");

        // started pops the Intent queued by the search, so the results screen's keyword comes from
        // SearchActivity's extras and not from the test.
        SearchListActivity results = open(SearchListActivity.class, started(search, SearchListActivity.class));
        assertEquals("防汛", ((TextView) results.findViewById(R.id.search_tv)).getText().toString());
        assertNotNull(find(results, "夏季防汛演练在江堤举行"));
        // The tab label itself need not be clickable; tap climbs to the first ancestor with a
        // click listener and switches the results to videos.
        tap(find(results, "视频"));
        assertNotNull(find(results, "直播回看：防汛发布会"));
        tap(find(results, "专题"));
        // A one-element array lets the lambda below store the list it finds, since a lambda may
        // only read effectively final locals.
        RecyclerView[] topics = new RecyclerView[1];
        // Polls until the topics list is shown and has at least one laid-out row, so the tap below
        // never lands before a row has been bound.
        assertTrue(TestApp.waitFor(() -> (topics[0] = listOf(results, SpecialAdapter.class)) != null && topics[0].getChildCount() > 0, 10000));
        tap(topics[0].getChildAt(0));   // the topic row (a cover and its tag) opens the topic
        // getIntExtra falls back to 0 when the extra is absent, so a missing ID fails the
        // assertion instead of throwing.
        assertEquals(401, started(results, SpecialDetailActivity.class).getIntExtra("ID", 0));
    }

    @Test
    public void searchHistoryIsShownReorderedAndCleared() {
        // History is cleared after the server is set up so the run starts empty.
        // SearchHistoryHelper is a singleton, and the second screen below reads what the first one
        // saved.
        TestApp.server();
        SearchHistoryHelper.getInstance().clear();
        // Built through an ActivityController rather than open, so this instance can be paused,
        // stopped and destroyed before a fresh one is opened.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        SearchActivity search = c.get();
        View history = search.findViewById(R.id.search_historical_record_ly);
        assertEquals(View.GONE, history.getVisibility());

        // Tapping a hot term both starts the results screen with it as CONTENT and records it in
        // history.
        tap(find(search, "公园"));   // a hot term
        assertEquals("公园", started(search, SearchListActivity.class).getStringExtra("CONTENT"));
        searchFor(search, "马拉松");
        // Pops this search's Intent so the next started() call sees the one from the chip tap, not
        // this one.
        started(search, SearchListActivity.class);
        assertEquals(View.VISIBLE, history.getVisibility());
        // Newest first: 马拉松 was searched after 公园.
        assertEquals(Arrays.asList("马拉松", "公园"), chips(search, R.id.historical_record_recyclerView));
        // firstChip looks only inside the history list, so the hot term with the same text
        // elsewhere on screen cannot be hit.
        tap(firstChip(search, R.id.historical_record_recyclerView, "公园"));   // searched again: first
        assertEquals("公园", started(search, SearchListActivity.class).getStringExtra("CONTENT"));
        // Tearing the first screen down means the second instance can only show what
        // SearchHistoryHelper kept.
        c.pause().stop().destroy();

        SearchActivity again = open(SearchActivity.class, new Intent());
        // Searching 公园 again moved it ahead of 马拉松.
        assertEquals(Arrays.asList("公园", "马拉松"), chips(again, R.id.historical_record_recyclerView));
        // Clearing hides the block and empties the helper, as the two asserts below check.
        tap(again.findViewById(R.id.clear_historical_record_tv));
        assertEquals(View.GONE, again.findViewById(R.id.search_historical_record_ly).getVisibility());
        assertTrue(SearchHistoryHelper.getInstance().getAll().isEmpty());
    }

    @Test
    public void searchRules() {
        TestApp.server();
        // an empty keyword under the default prompt only shows the prompt
        SearchActivity search = open(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // toast() reads the text of the latest Toast, and it is polled for up to two seconds.
        assertTrue(TestApp.waitFor(() -> "请输入搜索内容".equals(toast()), 2000));
        // A null from nextStarted means the empty keyword started no results screen.
        assertNull(TestApp.nextStarted(search));

        // a keyword nothing matches shows the empty view
        Intent none = new Intent().putExtra("CONTENT", "没有这个词");
        // The results screen is opened directly with a CONTENT extra, skipping SearchActivity.
        SearchListActivity results = open(SearchListActivity.class, none);
        // stateShown checks that view 2 of the screen's MultiStateView is visible.
        assertTrue(TestApp.waitFor(() -> stateShown(results, 2), 10000));
    }

    // ---------------------------------------------------------------- e-paper

    @Test
    public void openTodaysPaperFromNewsTab() {
        PaperActivity paper = open(PaperActivity.class, fromNewsTab(R.id.paper_img));
        assertNotNull(find(paper, "城市日报"));
        // The label of the first page of the issue.
        assertEquals("第01版 要闻", text(paper, R.id.page_tv));
        VerticalViewPager pages = paper.findViewById(R.id.viewpager);
        // The issue served here has two pages, which turnPagesBySwipeAndByPageList moves between.
        assertEquals(2, pages.getAdapter().getCount());
        // The page image loads asynchronously, so its drawable is polled for rather than checked
        // once.
        assertTrue("the page picture", TestApp.waitFor(() -> pageShown(paper).getDrawable() != null, 10000));
    }

    @Test
    public void turnPagesBySwipeAndByPageList() {
        PaperActivity paper = openPaper();
        VerticalViewPager pages = paper.findViewById(R.id.viewpager);
        // swipeUp sends DOWN, ten MOVE steps and UP, then waits half a second so the pager can
        // settle on page two.
        swipeUp(pages);
        assertTrue(TestApp.waitFor(() -> pages.getCurrentItem() == 1, 5000));
        assertEquals("第02版 民生", text(paper, R.id.page_tv));

        // Tapping the page label brings up an AlertDialog listing the pages; clickOnItem(0) then
        // chooses the first entry in it.
        tap(paper.findViewById(R.id.page_tv));   // the page list
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(TestApp.waitFor(() -> pages.getCurrentItem() == 0, 5000));
        assertEquals("第01版 要闻", text(paper, R.id.page_tv));
    }

    @Test
    public void tapAnArticleAreaToReadIt() {
        PaperActivity paper = openPaper();
        MapAreaView page = pageShown(paper);
        // The page height is taken as 4/3 of the display width, so y is a fraction of that height.
        // For a width of 480, y = 480 × 4 / 3 × 0.7 = 448, seventy percent of the way down.
        int w = paper.getResources().getDisplayMetrics().widthPixels;
        tapAt(page, w / 2f, w * 4 / 3f * 0.7f);   // the lower area of page 1
        // The area under that point belongs to article 502.
        Intent read = started(paper, PaperDetailActivity.class);
        assertEquals(502, read.getIntExtra("ID", 0));

        // The detail screen is built from the captured Intent, so it gets the ID and any other
        // extras the paper screen set.
        PaperDetailActivity article = open(PaperDetailActivity.class, read);
        assertTrue(TestApp.waitFor(() -> "重点项目建设提速".equals(text(article, R.id.title_tv)), 10000));
        // webView walks the decor view depth-first and returns the first WebView in child order.
        WebView web = webView(article.getWindow().getDecorView());
        // html yields the data of the last loadDataWithBaseURL call, or an empty string, so this
        // waits until the body arrives that way.
        assertTrue(TestApp.waitFor(() -> html(web).contains("二十个重点项目集中开工。"), 10000));
    }

    @Test
    public void catalogueListsTheIssueAndOpensAnArticle() {
        PaperActivity paper = openPaper();
        // The catalogue button makes the catalogue container visible, as the next assert checks.
        tap(paper.findViewById(R.id.catalog_tv));
        assertEquals(View.VISIBLE, paper.findViewById(R.id.catalog_container).getVisibility());
        assertNotNull(find(paper, "全市经济运行稳中向好"));
        assertNotNull(find(paper, "第02版 民生"));
        // Tapping a title in the catalogue opens that article, here 503.
        tap(find(paper, "社区食堂让老人吃上热饭"));
        assertEquals(503, started(paper, PaperDetailActivity.class).getIntExtra("ID", 0));
    }

    @Test
    public void pickAnotherDateShowsThatIssue() {
        PaperActivity paper = openPaper();
        tap(paper.findViewById(R.id.date_tv));
        // pickDate takes months 1 to 12 and converts them for the dialog.
        pickDate(2024, 5, 31);
        // The label switching to the new issue's first page shows that the issue reloaded.
        assertTrue(TestApp.waitFor(() -> "第01版 文旅".equals(text(paper, R.id.page_tv)), 10000));
        tap(paper.findViewById(R.id.catalog_tv));
        assertNotNull(find(paper, "端午假期文旅市场火热"));
        // shown searches visible views only, so null means the previous issue's article is no
        // longer on screen.
        assertNull(shown(paper.getWindow().getDecorView(), "全市经济运行稳中向好"));
    }

    @Test
    public void paperRules() {
        PaperActivity paper = openPaper();
        // a tap outside every area opens nothing; a second tap within a second opens nothing more
        MapAreaView page = pageShown(paper);
        int w = paper.getResources().getDisplayMetrics().widthPixels;
        // Two percent down the page, in its top margin; for a width of 480 that is 480 × 4 / 3 ×
        // 0.02 = 12.8 pixels.
        tapAt(page, w / 2f, w * 4 / 3f * 0.02f);
        assertNull(TestApp.nextStarted(paper));
        // Twenty percent down lies in article 501's area.
        tapAt(page, w / 2f, w * 4 / 3f * 0.2f);
        assertEquals(501, started(paper, PaperDetailActivity.class).getIntExtra("ID", 0));
        // This point lies in the article-502 area, but the tap follows the last one closely, so no
        // second screen is expected.
        tapAt(page, w / 2f, w * 4 / 3f * 0.7f);
        assertNull(TestApp.nextStarted(paper));

        // a date before the first issue: the error view
        tap(paper.findViewById(R.id.date_tv));
        // Month 1 becomes updateDate(2000, 0, 1) inside pickDate.
        pickDate(2000, 1, 1);
        assertTrue(TestApp.waitFor(() -> stateShown(paper, 1), 10000));

        // an article the server doesn't have: the error view of the article
        PaperDetailActivity article = open(PaperDetailActivity.class, new Intent().putExtra("ID", 999).putExtra("DATA", 1));
        // The article screen is built directly with an ID of 999; the test waits for view 1 of its
        // MultiStateView.
        assertTrue(TestApp.waitFor(() -> stateShown(article, 1), 10000));
    }

    // ---------------------------------------------------------------- politics

    @Test
    public void politicsListShowsOfficialsWithTheirNews() {
        // fromNewsList taps the main list's button with this text and asserts that it started
        // PoliticsActivity.
        PoliticsActivity politics = open(PoliticsActivity.class, fromNewsList("政事", PoliticsActivity.class));
        assertNotNull(find(politics, "张明"));
        // TestApp.texts gathers the screen's texts; the list is the failure message, so a miss
        // shows everything that was found.
        List<String> texts = TestApp.texts(politics.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("领导专栏", "张明", "市长", "市长调研重点项目建设", "李华", "副市长")));
        tap(find(politics, "市长调研重点项目建设"));
        // Only the target class of the started Intent is checked; the article screen is not
        // opened.
        Intent news = started(politics, NewsContentActivity.class);
        assertNotNull(news);
    }

    @Test
    public void officialDetailsWithNewsResumeAndProfile() {
        TestApp.server();
        PoliticsActivity politics = open(PoliticsActivity.class, new Intent());
        // inRow climbs from the name to its list row and finds tv_click there, so the button
        // tapped belongs to this official.
        tap(inRow(find(politics, "李华"), R.id.tv_click));
        DetailsActivity details = open(DetailsActivity.class, started(politics, DetailsActivity.class));
        assertNotNull(find(details, "负责住房和城乡建设工作。"));
        assertNotNull("news tab", find(details, "新版住房公积金政策解读"));
        // The mayor's article must not appear, so the details list is filtered to this official.
        assertNull("only her news", shown(details.getWindow().getDecorView(), "市长调研重点项目建设"));
        tap(find(details, "任职履历"));
        // find scrolls lists as it searches, so the resume entry may be reached only after
        // scrolling.
        View pulled = find(details, "2020-01-至今");
        assertNotNull("resume tab", pulled);
        // a pull on the resume loads it again, and the pull ends when the answer comes
        while (!(pulled instanceof MyPtrFrameLayout)) pulled = (View) pulled.getParent();
        MyPtrFrameLayout resume = (MyPtrFrameLayout) pulled;
        // autoRefresh(true) starts a refresh as a pull would; isRefreshing right after shows it
        // began at once.
        resume.autoRefresh(true);
        assertTrue(resume.isRefreshing());
        // The refresh flag clears only when the reloaded answer arrives.
        assertTrue(TestApp.waitFor(() -> !resume.isRefreshing(), 10000));

        tap(details.findViewById(R.id.tv_details_more));
        DetailsMoreActivity more = open(DetailsMoreActivity.class, started(details, DetailsMoreActivity.class));
        assertNotNull(find(more, "南昌大学"));
        assertNotNull(find(more, "江西南昌"));
    }

    @Test
    public void officialDetailsErrorPath() {
        TestApp.server();
        // Opened directly with an id extra of 99, spelled in lowercase as this screen reads it.
        DetailsActivity details = open(DetailsActivity.class, new Intent().putExtra("id", 99));
        assertTrue(TestApp.waitFor(() -> stateShown(details, 1), 10000));
        // toast() is checked for null before contains, since it returns null when there is no text
        // toast.
        assertTrue(TestApp.waitFor(() -> toast() != null && toast().contains("人员不存在"), 2000));
    }

    // ---------------------------------------------------------------- party

    @Test
    public void partyEndNameListByClassAndSubscribe() {
        login("13700000011");
        PartyEndNameActivity party = open(PartyEndNameActivity.class, fromNewsList("党员风采", PartyEndNameActivity.class));
        RecyclerView menu = party.findViewById(R.id.menu_recycler_view);
        RecyclerView content = party.findViewById(R.id.recycler_view);
        assertNotNull(find(party, "湖畔社区党支部"));
        // chips reads the texts of the menu's laid-out rows, in order.
        assertEquals(Arrays.asList("我的订阅", "机关党组织", "社区党组织"), chips(party, R.id.menu_recycler_view));

        // a class in the menu brings its header to the top of the list
        tap(shown(menu, "社区党组织"));
        // A condition that never holds makes waitFor wait its full time, here 300 ms, letting the
        // scroll finish.
        TestApp.waitFor(() -> false, 300);
        // After the scroll, the first visible row should be the chosen class's header.
        int first = ((LinearLayoutManager) content.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("社区党组织", texts(content.getLayoutManager().findViewByPosition(first)).get(0));

        // subscribing reloads the list with the item under 我的订阅 first
        tap(inRow(find(party, "湖畔社区党支部"), R.id.subscribe_tv));
        assertTrue(TestApp.waitFor(() -> "订阅成功".equals(toast()), 10000));
        // The reloaded list puts subscribed items at the top, so it is scrolled back to position
        // 0.
        content.scrollToPosition(0);
        // findViewByPosition returns null until row 0 is laid out; texts maps null to an empty
        // list, so polling continues instead of throwing.
        assertTrue(TestApp.waitFor(() -> texts(content.getLayoutManager().findViewByPosition(0)).contains("湖畔社区党支部"), 10000));
        assertTrue(texts(content.getLayoutManager().findViewByPosition(0)).contains(party.getString(R.string.subscribed)));
    }

    @Test
    public void partySearchFindsAndOpensAnItem() {
        login("13700000012");
        PartyEndNameActivity party = open(PartyEndNameActivity.class, new Intent());
        // menu_fy opens the party search screen.
        tap(party.findViewById(R.id.menu_fy));
        PartySearchActivity search = open(PartySearchActivity.class, started(party, PartySearchActivity.class));
        searchFor(search, "社区");
        assertNotNull(find(search, "湖畔社区党支部"));
        // 住建局党支部 does not contain 社区, so it must be absent from the results.
        assertNull(shown(search.getWindow().getDecorView(), "住建局党支部"));
        tap(find(search, "湖畔社区党支部"));
        // The result row passes its item as a Parcelable under DATA, and its title is compared.
        PartyItemEntity item = started(search, PartyDetailActivity.class).getParcelableExtra("DATA");
        assertEquals("湖畔社区党支部", item.getTitle());
    }

    @Test
    public void myPartyRecordsListWhatTheUserSubscribed() {
        login("13700000013");
        // The controller is kept so the screen can be paused and resumed once the subscription is
        // made.
        ActivityController<MyPartyActivity> c = Robolectric.buildActivity(MyPartyActivity.class, fromNewsList("我的党务", MyPartyActivity.class)).setup();
        MyPartyActivity mine = c.get();
        // With no subscriptions the records screen shows view 2.
        assertTrue("nothing subscribed yet", TestApp.waitFor(() -> stateShown(mine, 2), 10000));

        tap(mine.findViewById(R.id.menu_fy));   // 订阅更多+
        PartyEndNameActivity party = open(PartyEndNameActivity.class, started(mine, PartyEndNameActivity.class));
        tap(inRow(find(party, "市政府机关党委"), R.id.subscribe_tv));
        assertTrue(TestApp.waitFor(() -> "订阅成功".equals(toast()), 10000));

        // Pausing then resuming runs the screen's resume path, which is what reloads the records.
        c.pause().resume();   // back on the records screen, it reloads
        assertNotNull(find(mine, "市政府机关党委"));
        // Only the item subscribed to appears in the records.
        assertNull(shown(mine.getWindow().getDecorView(), "住建局党支部"));
        tap(find(mine, "市政府机关党委"));
        assertNotNull(started(mine, PartyDetailActivity.class));
    }

    @Test
    public void partyItemDetailsWithNewsCodeAndSubscription() {
        login("13700000014");
        PartyEndNameActivity party = open(PartyEndNameActivity.class, new Intent());
        tap(find(party, "住建局党支部"));
        PartyDetailActivity detail = open(PartyDetailActivity.class, started(party, PartyDetailActivity.class));
        assertNotNull(find(detail, "住建系统党建动态。"));
        assertNotNull("its news", find(detail, "新版住房公积金政策解读"));
        // The tab labelled 相关 holds the item's code page.
        tap(find(detail, "相关"));
        assertNotNull("its code page", find(detail, "A12"));

        TextView sub = detail.findViewById(R.id.subscribe_tv);
        // The button starts with the subscribe text, then flips on each answer from the server.
        assertEquals(detail.getString(R.string.subscribe), sub.getText().toString());
        tap(sub);
        assertTrue(TestApp.waitFor(() -> detail.getString(R.string.subscribed).equals(sub.getText().toString()), 10000));
        tap(sub);
        assertTrue(TestApp.waitFor(() -> detail.getString(R.string.subscribe).equals(sub.getText().toString()), 10000));
        assertTrue(TestApp.waitFor(() -> "已取消订阅".equals(toast()), 2000));
    }

    @Test
    public void partyRules() {
        TestApp.server();
        // logged out, the news list's party buttons (ActivitySwitch) open the login screen instead
        UserHelper.getInstance().logout();
        // A bare Activity serves as host, so ActivitySwitch.startNews is called directly without
        // the main screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both button types must route to LoginActivity while logged out.
        for (int type : new int[]{11, 12}) {
            News2Entity.NewsButton button = new News2Entity.NewsButton();
            button.setType(type);
            ActivitySwitch.startNews(host, button);
            // started asserts the class and pops the Intent, so each pass checks its own.
            started(host, LoginActivity.class);
        }

        // an empty query only prompts; a query nothing matches shows the empty view
        login("13700000015");
        PartySearchActivity search = open(PartySearchActivity.class, new Intent());
        // An empty string is typed and searched, and the screen should only prompt.
        searchFor(search, "");
        assertTrue(TestApp.waitFor(() -> "请输入搜索内容".equals(toast()), 2000));
        searchFor(search, "没有这个组织");
        assertTrue(TestApp.waitFor(() -> stateShown(search, 2), 10000));

        // the button of a subscribed row opens its details instead of subscribing again
        PartyEndNameActivity party = open(PartyEndNameActivity.class, new Intent());
        tap(inRow(find(party, "住建局党支部"), R.id.subscribe_tv));
        assertTrue(TestApp.waitFor(() -> "订阅成功".equals(toast()), 10000));
        RecyclerView content = party.findViewById(R.id.recycler_view);
        content.scrollToPosition(0);
        assertTrue(TestApp.waitFor(() -> texts(content.getLayoutManager().findViewByPosition(0)).contains("住建局党支部"), 10000));
        // Row 0 now holds the subscribed item, and its button is tapped once more.
        tap(content.getLayoutManager().findViewByPosition(0).findViewById(R.id.subscribe_tv));
        // The next started Intent is read directly and its class name compared.
        assertEquals(PartyDetailActivity.class.getName(), TestApp.nextStarted(party).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** The e-paper as the news tab opens it (paper id "0"), its first page loaded. */
    private static PaperActivity openPaper() {
        TestApp.server();
        // The paper ID is passed as the string "0", not as an int.
        PaperActivity paper = open(PaperActivity.class, new Intent().putExtra("ID", "0"));
        // Waits for the page fragment as well as the label, so callers can use pageShown at once.
        assertTrue(TestApp.waitFor(() -> "第01版 要闻".equals(text(paper, R.id.page_tv)) && pageShown(paper) != null, 10000));
        return paper;
    }

    /** The picture view of the page shown (the page fragment the pager made visible). */
    private static MapAreaView pageShown(PaperActivity paper) {
        // Three levels are searched: the activity's fragments, their children, and those
        // children's children. The first PageFragment that is user-visible and has a view wins.
        for (Fragment f : paper.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                for (Fragment page : child.getChildFragmentManager().getFragments()) {
                    if (page instanceof PageFragment && page.getUserVisibleHint() && page.getView() != null) {
                        return page.getView().findViewById(R.id.paper_pic);
                    }
                }
            }
        }
        // Null when no page fragment qualifies yet, such as before the pager has built one.
        return null;
    }

    private static void tapAt(View view, float x, float y) {
        // Both events share down time t, and the UP comes 50 ms later: a short press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A short wait lets the click handling run.
        TestApp.waitFor(() -> false, 100);
    }

    /** A finger drawn up the view, as on a phone. */
    private static void swipeUp(View view) {
        // The finger moves from 80 to 20 percent of the height. For a height of 800 that is 640 to
        // 160, in ten steps of 48 pixels.
        float x = view.getWidth() / 2f, from = view.getHeight() * 0.8f, to = view.getHeight() * 0.2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves are 10 ms apart; UP follows at t + 110, after the last move at t + 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
        TestApp.waitFor(() -> false, 500);
    }

    /** Sets the date picker shown last (month 1-12) and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, hence month - 1; 31 May 2024 becomes updateDate(2024, 4,
        // 31).
        dialog.updateDate(year, month - 1, day);
        // Clicking the positive button delivers the set date to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> false, 100);
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) view).getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }

    private static String html(WebView web) {
        // ShadowWebView records only the last loadDataWithBaseURL call; null means no such call
        // yet.
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(web).getLastLoadDataWithBaseURL();
        return load == null ? "" : load.data;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The main screen, its news tab's button with this id tapped: the screen it starts. */
    private static Intent fromNewsTab(int buttonId) {
        TestApp.server();
        // setup runs the main screen through create, start and resume before its button is
        // clicked.
        ActivityController<? extends Activity> main = Robolectric.buildActivity(MainUtils.getMainClz()).setup();
        main.get().findViewById(buttonId).performClick();
        Intent next = TestApp.nextStarted(main.get());
        main.pause().stop();   // left behind: its lists stop working the looper
        return next;
    }

    /** The main screen, the news list's button with this title tapped: the screen it starts. */
    private static Intent fromNewsList(String title, Class<? extends Activity> expected) {
        TestApp.server();
        ActivityController<? extends Activity> main = Robolectric.buildActivity(MainUtils.getMainClz()).setup();
        // tap goes through find, which scrolls the news list until the titled button is visible.
        tap(find(main.get(), title));
        Intent next = started(main.get(), expected);
        main.pause().stop();   // left behind: its lists stop working the looper
        return next;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, checked to be the expected one, and taken off the list. */
    private static Intent started(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the Intent from the queue, so each started Intent can be
        // taken once.
        Intent in = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), in);
        assertEquals(expected.getName(), in.getComponent().getClassName());
        return in;
    }

    private static void searchFor(Activity screen, String word) {
        EditText edt = screen.findViewById(R.id.search_edt);
        edt.setText(word);
        // onEditorAction hands the search action to the field's listener, as the keyboard would.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> false, 100);
    }

    /** Taps the view, or the nearest parent that listens for taps (a list row, a tab). */
    private static void tap(View view) {
        assertNotNull(view);
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // 100 ms lets work posted by the click run before the caller checks.
        TestApp.waitFor(() -> false, 100);
    }

    /** Waits for a shown text view with exactly this text, scrolling the screen's lists down to it. */
    private static View find(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        View[] hit = new View[1];
        // Each poll searches visible views. On a miss it scrolls every shown, vertically
        // scrollable list by just over half its height, so a 600-pixel list moves 301 pixels per
        // poll.
        TestApp.waitFor(() -> {
            hit[0] = shown(root, text);
            if (hit[0] == null) {
                for (RecyclerView list : lists(root, new ArrayList<>())) {
                    if (list.getLayoutManager() != null && list.getLayoutManager().canScrollVertically()) list.scrollBy(0, list.getHeight() / 2 + 1);
                }
            }
            return hit[0] != null;
        }, 10000);
        // Null after ten seconds without a hit; callers' asserts, or tap's assertNotNull, turn
        // that into a failure.
        return hit[0];
    }

    private static View shown(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree; ancestors above the given root are
        // not checked.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // The match is exact, not a substring match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = shown(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        // isShown also checks every ancestor; recursion continues inside a list, so nested lists
        // are collected too.
        if (view.isShown() && view instanceof RecyclerView) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The shown list whose adapter is of this class, or null. */
    private static RecyclerView listOf(Activity screen, Class<?> adapter) {
        for (RecyclerView list : lists(screen.getWindow().getDecorView(), new ArrayList<>())) {
            // isInstance is false for a null adapter, so lists with no adapter are skipped.
            if (adapter.isInstance(list.getAdapter())) return list;
        }
        return null;
    }

    private static List<String> texts(View view) {
        return view == null ? new ArrayList<>() : TestApp.texts(view);
    }

    /** The view with this id in the list row that holds the given view. */
    private static View inRow(View inside, int id) {
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The texts of a list's rows, in order. */
    private static List<String> chips(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled out of view are left out.
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(TestApp.texts(list.getChildAt(i)));
        return out;
    }

    private static View firstChip(Activity screen, int listId, String text) {
        return shown(screen.findViewById(listId), text);
    }

    private static boolean stateShown(Activity screen, int state) {
        return ((MultiStateView) screen.findViewById(R.id.multiStateView)).getView(state).getVisibility() == View.VISIBLE;
    }

    /** The text of the toast shown last, or null. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when there is no toast or its view is not a TextView.
        return t == null || !(t.getView() instanceof TextView) ? null : ((TextView) t.getView()).getText().toString();
    }

    /** Logs in as the app's login screen does: a code sent to the phone, then phone and code. */
    private static void login(String phone) {
        TestApp.server();
        // Logging out first means no earlier user's session carries into this login.
        UserHelper.getInstance().logout();
        boolean[] sent = new boolean[1];
        // The observer sets the flag on the server's answer; any failure reaches onError.
        ApiHelper.getCode(phone, observer((WrapperRspEntity x) -> sent[0] = true));
        assertTrue(TestApp.waitFor(() -> sent[0], 10000));
        LoginEntity[] login = new LoginEntity[1];
        // The code is read from the server for this phone, after the send has been answered.
        ApiHelper.phoneLogin(phone, TestApp.server().smsCode(phone), observer((WrapperRspEntity<LoginEntity> x) -> login[0] = x.getData()));
        assertTrue(TestApp.waitFor(() -> login[0] != null, 10000));
        // Both the token and the login data go into UserHelper.
        UserHelper.getInstance().setToken(login[0].getToken());
        UserHelper.getInstance().login(login[0]);
    }

    private static <R> Observer<R> observer(Consumer<R> next) {
        return new Observer<R>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is rethrown as an AssertionError, with the original failure as
                // its cause.
                throw new AssertionError(e);
            }

            @Override
            public void onNext(R r) {
                next.accept(r);
            }
        };
    }
}
