package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.videoplayer.SampleVideoPlayer;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.adapter.SpecialAdapter;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.atlas.AtlasActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialDetailActivity;
import com.pellavia.www.company.mllx.event.FullScreenEvent;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static com.pellavia.www.company.mllx.comm.view.ArticleTest.click;
import static com.pellavia.www.company.mllx.comm.view.ArticleTest.js;
import static com.pellavia.www.company.mllx.comm.view.ArticleTest.page;
import static com.pellavia.www.company.mllx.comm.view.ArticleTest.started;
import static com.pellavia.www.company.mllx.comm.view.ArticleTest.toast;
import static com.pellavia.www.company.mllx.comm.view.ArticleTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a news item opens into, part two: video articles and the player, photo sets,
 * special topics, the in-app browser and live pages, entered the way the app routes to them
 * (ActivitySwitch, a topic row, a scanned code, the page's bridge) with the server's ids.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleMediaTest {

    private StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Activity main;

    @Before
    public void openMain() {
        server = TestApp.server();
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainUtils.getMainClz()));
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    @After
    public void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    @Test
    public void openAVideoArticleAndPlayIt() throws IOException {
        // a scanned code of the app's: 2 is a video
        assertTrue(ActivitySwitch.startQRCodeNews(main, "ganpoyun@@@2@@@201"));
        VideoContentActivity video = open(started(main, VideoContentActivity.class));
        SampleVideoPlayer player = video.findViewById(R.id.news_video);
        assertTrue(page(video).contains("<h2 id=\"title\">视频：湖畔日出</h2>"));
        assertTrue(player.isEnabled());
        assertEquals("视频：湖畔日出", player.getTitleTextView().getText().toString());
        String url = ReflectionHelpers.getField(player, "mUrl");
        assertEquals(server.programHost() + "files/clip.mp4", url);
        assertTrue("the server serves the video", fetch(url).length() > 0);

        assertTrue(player.getStartButton().performClick());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());
        assertEquals(player, GSYVideoManager.instance().listener());
        // the stand-in player has no decoder: it plays the stream through at once
        assertTrue(TestApp.waitFor(() -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, 3000));
    }

    @Test
    public void aVideoInAnArticlePlaysInThePlayer() {
        NewsContentActivity article = openNews(1, 202, NewsContentActivity.class);
        String html = page(article);
        String src = between(html, "<video controls poster=\"", "src=\"", "\"");
        // the page's script: a tap on its video hands title and address to the app
        js(article).openVideo("视频：老街手艺人", src);
        TestApp.waitFor(() -> false, 100);
        Intent intent = started(article, PlayActivity.class);
        PlayActivity play = open(intent);
        SampleVideoPlayer player = play.findViewById(R.id.video_player);
        assertEquals("视频：老街手艺人", player.getTitleTextView().getText().toString());
        assertEquals(src, ReflectionHelpers.getField(player, "mUrl"));
        // it starts by itself and plays through
        assertTrue(TestApp.waitFor(() -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, 3000));
        click(player.getBackButton());
        assertTrue(play.isFinishing());
    }

    @Test
    public void openAPhotoSetAndPageThroughIt() {
        AtlasActivity atlas = openNews(3, 301, AtlasActivity.class);
        TextView index = atlas.findViewById(R.id.index_tv);
        TextView size = atlas.findViewById(R.id.size_tv);
        assertTrue(TestApp.waitFor(() -> "/3".equals(size.getText().toString()), 5000));
        assertEquals("1", index.getText().toString());
        ViewPager pager = atlas.findViewById(R.id.viewPager);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(pager).contains("湖面"), 3000));

        pager.setCurrentItem(1);
        assertEquals("2", index.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3", index.getText().toString());
        assertTrue(TestApp.waitFor(() -> TestApp.texts(pager).contains("远山"), 3000));
        // the comments of the photo set open in the in-app browser, without its share button
        click(atlas.findViewById(R.id.comment_ly));
        EasyWebActivity comments = open(started(atlas, EasyWebActivity.class));
        assertEquals("查看评论", ((TextView) comments.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, comments.findViewById(R.id.menu_img).getVisibility());
        assertTrue(shadowOf(web(comments)).getLastLoadedUrl().contains("goComment?contentid=301"));
    }

    @Test
    @Config(qualifiers = "h1600dp")   // a tall screen: the topic's header and all its rows at once
    public void openASpecialTopicAndItsSections() {
        // the news list's topic row opens the column's topics ("ID": its column)
        SpecialActivity topics = open(new Intent(main, SpecialActivity.class).putExtra("ID", "1"));
        RecyclerView list = topics.findViewById(R.id.recyclerview);
        // the skeleton's rows first, then the topics
        assertTrue(TestApp.waitFor(() -> list.getAdapter() instanceof SpecialAdapter && list.getChildCount() > 0, 5000));
        click(list.getChildAt(0));
        SpecialDetailActivity topic = open(started(topics, SpecialDetailActivity.class));
        RecyclerView news = topic.findViewById(R.id.recyclerView);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(news).contains("夏季防汛演练在江堤举行"), 5000));
        List<String> shown = TestApp.texts(news);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚焦全市防汛工作。", "所有新闻", "动态", "演练", "湖畔新建三座口袋公园月底开放")));

        // a section: only its articles
        RecyclerView sections = news.findViewById(R.id.recyclerview);
        click(sections.getChildAt(1));
        // the old rows go first, the section's come with the server's answer
        boolean onlySection = TestApp.waitFor(() -> !TestApp.texts(news).contains("湖畔新建三座口袋公园月底开放")
                && TestApp.texts(news).containsAll(Arrays.asList("演练", "夏季防汛演练在江堤举行")), 5000);
        assertTrue(TestApp.texts(news).toString(), onlySection);
        // the same section again: all articles again
        click(sections.getChildAt(1));
        assertTrue(TestApp.waitFor(() -> TestApp.texts(news).containsAll(Arrays.asList("所有新闻", "湖畔新建三座口袋公园月底开放")), 5000));
    }

    @Test
    public void openALinkInTheInAppBrowser() throws IOException {
        String link = server.url() + "page?name=service";
        News2Entity item = new News2Entity();
        item.type = 4;
        item.webLink = link;
        ActivitySwitch.startNews(main, item);
        EasyWebActivity browser = open(started(main, EasyWebActivity.class));
        WebView web = web(browser);
        // the link with the user, night mode, site and version the app's pages get
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(link + "&uid=&isnight=0&siteid=") && loaded.endsWith("&platform=2"));
        assertTrue("the server serves the page", fetch(loaded).contains("水电气缴费、公交查询、预约办事。"));
        assertEquals(View.VISIBLE, browser.findViewById(R.id.menu_img).getVisibility());

        // a link followed inside: back steps back through the pages first
        shadowOf(web).setCanGoBack(true);
        click(browser.findViewById(R.id.back_img));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(web).setCanGoBack(false);
        click(browser.findViewById(R.id.back_img));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void openALivePage() throws IOException {
        News2Entity item = new News2Entity();
        item.type = 5;
        item.webLink = server.url() + "page?name=live";
        ActivitySwitch.startNews(main, item);
        LiveWebActivity live = open(started(main, LiveWebActivity.class));
        WebView web = web(live);
        MultiStateView states = live.findViewById(R.id.multiStateView);
        assertEquals(View.VISIBLE, states.getView(3).getVisibility());
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("龙舟邀请赛直播中。"));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, states.getView(3).getVisibility());

        // the page's player goes full screen: landscape; back returns to portrait first
        EventBus.getDefault().post(new FullScreenEvent(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        live.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(live.isFinishing());
        live.onBackPressed();
        assertTrue(live.isFinishing());
    }

    @Test
    public void routingRulesAndUnknownIds() {
        // nothing to open: nothing opens
        ActivitySwitch.startNews(null, new News2Entity());
        ActivitySwitch.startNews(main, (News2Entity) null);
        ActivitySwitch.startNews(main, 1, "abc");          // an id that is no number
        ActivitySwitch.startNews(main, 1, "");
        assertNull(shadowOf(main).getNextStartedActivity());
        // scanned codes: too short or no number is no code of the app's; an unknown type opens nothing
        assertFalse(ActivitySwitch.startQRCodeNews(main, "ganpoyun@@@2"));
        assertFalse(ActivitySwitch.startQRCodeNews(main, "ganpoyun@@@x@@@201"));
        assertTrue(ActivitySwitch.startQRCodeNews(main, "ganpoyun@@@9@@@201"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // any other code is an address for the system
        assertTrue(ActivitySwitch.startQRCodeNews(main, "https://example.org/x"));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/x", view.getDataString());

        // a photo set the server does not know: a message and the screen closes
        AtlasActivity atlas = openNews(3, 9999, AtlasActivity.class);
        assertTrue(TestApp.waitFor(atlas::isFinishing, 5000));
        assertTrue(toast(), toast().contains("内容不存在"));
        // a video the server does not know: the error view, its buttons dropped; a tap asks again
        ActivitySwitch.startNews(main, 2, "x");             // no number: nothing (the next start is the video's)
        assertTrue(ActivitySwitch.startQRCodeNews(main, "ganpoyun@@@2@@@9999"));
        VideoContentActivity video = open(started(main, VideoContentActivity.class));
        MultiStateView states = video.findViewById(R.id.multiStateView);
        assertTrue(TestApp.waitFor(() -> states.getView(1).getVisibility() == View.VISIBLE, 5000));
        assertFalse(((SampleVideoPlayer) video.findViewById(R.id.news_video)).isEnabled());
        click(video.findViewById(R.id.collection_img));
        assertNull(shadowOf(video).getNextStartedActivity());
        assertTrue(states.getView(1).performClick());
        assertEquals(View.VISIBLE, states.getView(3).getVisibility());
        // a column without topics: the empty view
        SpecialActivity none = open(new Intent(main, SpecialActivity.class).putExtra("ID", "7"));
        MultiStateView noneStates = none.findViewById(R.id.multiStateView);
        assertTrue(TestApp.waitFor(() -> noneStates.getView(2).getVisibility() == View.VISIBLE, 5000));
    }

    // ---- helpers

    private <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A list item of the server's, opened from main as ActivitySwitch routes its type. */
    private <T extends Activity> T openNews(int type, int id, Class<T> screen) {
        News2Entity item = new News2Entity();
        item.type = type;
        item.contentid = id;
        ActivitySwitch.startNews(main, item);
        return open(started(main, screen));
    }

    /** What the web engine gets for url. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The text after start, then after from, up to end. */
    private static String between(String s, String start, String from, String end) {
        int i = s.indexOf(from, s.indexOf(start)) + from.length();
        return s.substring(i, s.indexOf(end, i));
    }
}
