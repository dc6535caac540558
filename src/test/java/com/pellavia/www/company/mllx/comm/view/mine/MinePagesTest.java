/*
 * Drives the pages of the main screen's mine tab the way a user reaches them, against the server
 * that TestApp.server() returns. Most tests first log in through login(), which calls ApiHelper
 * directly rather than going through the UI. They then build the main screen with mineTab(), which
 * stores the mine page's view in the mine field that row() reads, so mineTab() must run before any
 * row() call. Each further screen is reached by tapping a view and building the intent the
 * previous screen started (follow, startedBy, start), always through build(). build() records
 * every controller in the static opened list, which closeScreens() empties after each test. send()
 * and call() bridge the app's Rx-style server calls to plain waiting with a Quiet observer and
 * TestApp.waitFor.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.comm.view.AboutActivity;
import com.pellavia.www.company.mllx.comm.view.DebugActivity;
import com.pellavia.www.company.mllx.comm.view.FontSizeActivity;
import com.pellavia.www.company.mllx.comm.view.IdeaActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.NewsContentActivity;
import com.pellavia.www.company.mllx.comm.view.OfflineDownloadActivity;
import com.pellavia.www.company.mllx.comm.view.SettingActivity;
import com.pellavia.www.company.mllx.comm.view.mine.message.MessageActivity;
import com.pellavia.www.company.mllx.comm.view.mine.message.MessageDetailsActivity;
import com.pellavia.www.company.mllx.comm.view.record.RecordActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.image.GlideCatchConfig;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.service.UpdateAppService;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's pages, entered the way the app does it: the main screen, its mine tab, then the
 * tab's buttons and menu rows and the settings screen's rows; against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    /**
     * The seed user's phone, used by the code login (the server's smsCode lookup is keyed by it)
     * and typed into the feedback, clue and login forms.
     */
    private static final String PHONE = "13800000001";

    /** The mine tab's page, once mineTab() has chosen it. */
    private View mine;

    /** Every screen a test opened: closed after it, so none stays registered on the event bus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before every test; the flag reset below matters because the flag is static and outlives
     * the test that turned it off.
     */
    @Before
    public void setUp() {
        TestApp.server();
        // ButterKnife's click debounce is one static flag that a posted runnable sets again; a test
        // that ended before its main looper ran that runnable leaves every bound click off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Idles the main looper first so work posted during the test, such as ButterKnife's re-enable
     * runnable, runs before teardown. Screens are destroyed newest first, so a screen goes before
     * the one that started it. The list is static, so it must be cleared, and the looper is idled
     * again to run callbacks posted while destroying.
     */
    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the test
            }
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the screen through create, start and resume until it is visible. Adding the
     * controller to opened is what lets closeScreens() end it, which is why every helper that
     * builds a screen goes through here.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> clz, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(clz, intent).setup();
        opened.add(c);
        return c;
    }

    // ---- jobs

    @Test
    public void readCommentsRepliesNoticesAndPushes() {
        // Each tab below is found by its title, and its expected text is awaited for up to 10 s
        // because the lists fill from server answers.
        login();
        Activity main = mineTab();
        MessageActivity messages = follow(main, mine.findViewById(R.id.mine_msg_fy), MessageActivity.class);
        // comments: the user's own; replies: another reader's answer to one of them
        waitText(messages, "周末带孩子去看看。");
        tab(messages, "回复");
        waitText(messages, "同去，周日上午人少。");
        tab(messages, "推送");
        waitText(messages, "早报：湖畔新建三座口袋公园");
        tab(messages, "通知");
        waitText(messages, "系统升级通知");
        // The notice's text view has no listener of its own, so clickable() climbs to the row that
        // takes the tap, and follow() builds the details screen it starts.
        MessageDetailsActivity details = follow(messages, clickable(find(root(messages), "系统升级通知")), MessageDetailsActivity.class);
        waitText(details, "本周六凌晨系统升级，期间部分功能暂停使用。");
    }

    @Test
    public void seeOpenAndDeleteCollectedNewsAndVideos() {
        // send(), not call(): collecting an item that is already collected may come back as an
        // error, and send() accepts an error as an answer while call() would fail.
        login();
        // collected on their screens (the article's and the video's collect button); an earlier
        // test may have collected them already
        send(o -> ApiHelper.addCollect(102, 1, o));
        send(o -> ApiHelper.addCollect(202, 2, o));
        Activity main = mineTab();
        CollectionActivity collection = follow(main, mine.findViewById(R.id.mine_collection_ly), CollectionActivity.class);
        waitText(collection, "全市推进老旧小区改造 年内完成四十个");
        // rowOf() climbs to the RecyclerView's direct child, so content_rl and delete_rl below
        // belong to this row and not to another one.
        View news = rowOf(collection, "全市推进老旧小区改造 年内完成四十个");
        Intent article = startedBy(collection, news.findViewById(R.id.content_rl), NewsContentActivity.class);
        // The article screen gets the collected content id through the "ID" extra; -1 as the
        // default makes a missing extra fail.
        assertEquals(102, article.getIntExtra("ID", -1));
        // Delete asks a question first; confirm() taps its positive button, and the row is then
        // awaited to disappear once the server's answer has refreshed the list.
        news.findViewById(R.id.delete_rl).performClick();
        confirm();
        assertTrue(TestApp.waitFor(() -> !shows(collection, "全市推进老旧小区改造 年内完成四十个"), 10000));

        tab(collection, "视频");
        waitText(collection, "视频：老街手艺人");
        View video = rowOf(collection, "视频：老街手艺人");
        startedBy(collection, video.findViewById(R.id.content_rl), NewsContentActivity.class);
        video.findViewById(R.id.delete_rl).performClick();
        confirm();
        assertTrue(TestApp.waitFor(() -> !shows(collection, "视频：老街手艺人"), 10000));
        // gone on the server too
        List<?> news2 = (List<?>) call(o -> ApiHelper.getcollection(1, 10, 1, o)).getData();
        List<?> videos = (List<?>) call(o -> ApiHelper.getVideoCollection(1, 10, 2, o)).getData();
        assertFalse(news2.stream().anyMatch(n -> ((News2Entity) n).contentid == 102));
        assertFalse(videos.stream().anyMatch(n -> ((News2Entity) n).contentid == 202));
    }

    @Test
    public void reportANewsClueWithAPictureAtTheKnownPlace() throws Exception {
        // Stores a last-known address the way the location service does, so the clue form fills
        // its address field from it without locating.
        login();
        // the place of the device's last fix, as the location service stores it
        BaiduLocationInfos.getInstance().setLocationInfo(BaiduLocationInfos.LocationType.AddrStr, "江西省九江市濂溪区湖畔路1号");
        Activity main = mineTab();
        FactActivity fact = follow(main, row("新闻报料"), FactActivity.class);
        assertEquals("江西省九江市濂溪区湖畔路1号", text(fact, R.id.edt_address));

        type(fact, R.id.edt_title, "湖畔路积水");
        type(fact, R.id.edt_detailed, "暴雨后湖畔路积水半米深");
        type(fact, R.id.edt_name, "李先生");
        type(fact, R.id.edt_phone, PHONE);
        // After pickPicture() the tv_clear control showing is the sign that the form holds a
        // picture.
        pickPicture(fact);
        assertEquals(View.VISIBLE, fact.findViewById(R.id.tv_clear).getVisibility());
        // menu_tv submits the form; the screen finishing within 10 s means the upload and the
        // report both returned.
        fact.findViewById(R.id.menu_tv).performClick();
        assertTrue(TestApp.waitFor(fact::isFinishing, 10000));
        assertEquals("爆料成功，感谢您的线索", toast());
        // The server's recorded "broke" requests must carry the title, the street part of the
        // stored address, type "1" and a file path under files/up/, which proves the picture was
        // uploaded and referenced.
        String records = TestApp.server().records("broke");
        assertTrue(records, records.contains("\"title\":\"湖畔路积水\"") && records.contains("湖畔路1号")
                && records.contains("\"type\":\"1\"") && records.contains("{base}files/up/"));
    }

    @Test
    public void seeAndClearReadingVideoAndProjectHistory() {
        // Loading the three details through the API records them in the user's history on the
        // server, just as opening their screens would.
        login();
        // reading an article, a video and a topic, as their screens load them
        call(o -> ApiHelper.getNewsDetail(102, "1", o));
        call(o -> ApiHelper.getVideoDetail(201, "1", o));
        call(o -> ApiHelper.getSpecialDetail(401, 0, 1, o));
        Activity main = mineTab();
        RecordActivity record = follow(main, mine.findViewById(R.id.mine_history_ly), RecordActivity.class);
        waitText(record, "全市推进老旧小区改造 年内完成四十个");
        tab(record, "视频");
        waitText(record, "视频：湖畔日出");
        tab(record, "专题");
        // a topic row shows its cover and tags only
        RecyclerArrayAdapter<?> topics = list(record, 2);
        assertTrue(TestApp.waitFor(() -> topics.getCount() == 1, 10000));
        assertEquals("专题：防汛进行时", ((News2Entity) topics.getItem(0)).title);
        // "clear all" clears the page shown
        record.findViewById(R.id.menu_tv).performClick();
        confirm();
        assertTrue(TestApp.waitFor(() -> topics.getCount() == 0, 10000));
        tab(record, "新闻");
        record.findViewById(R.id.menu_tv).performClick();
        confirm();
        assertTrue(TestApp.waitFor(() -> !shows(record, "全市推进老旧小区改造 年内完成四十个"), 10000));
        assertTrue("the video history stays", shows(record, "视频：湖畔日出"));
    }

    @Test
    public void changeFontSizeAndTurnPushOffAndOn() {
        Activity main = mineTab();
        row("更多设置").performClick();
        // start() rather than open() keeps the controller, so the settings screen can be paused
        // and resumed later.
        ActivityController<SettingActivity> ctl = start(main, SettingActivity.class);
        SettingActivity settings = ctl.get();
        settings.findViewById(R.id.item3).performClick();
        FontSizeActivity font = open(settings, FontSizeActivity.class);
        font.findViewById(R.id.item1).performClick();
        assertEquals(View.VISIBLE, font.findViewById(R.id.item1_select).getVisibility());
        // The first row of the font screen sets font size 4 in SettingHelper and shows its own
        // tick.
        assertEquals(4, SettingHelper.getInstance().getFontSize());
        // back on the settings screen, the row shows the new size
        ctl.pause().resume();
        assertEquals(settings.getString(R.string.setting_max_text), text(settings, R.id.item3_content));

        // push off, then on: the setting is kept and the main screen stops and resumes the
        // push channel (the push stand-in keeps its stopped flag)
        SharedPreferences channel = main.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        View push = settings.findViewById(R.id.item4_switch);
        boolean before = SettingHelper.getInstance().isPush();
        push.performClick();
        // waitFor with a condition that never holds just lets 100 ms of main looper and background
        // work pass; its result is ignored.
        TestApp.waitFor(() -> false, 100);
        assertEquals(!before, SettingHelper.getInstance().isPush());
        assertEquals(before, channel.getBoolean("stopped", false));
        push.performClick();
        TestApp.waitFor(() -> false, 100);
        assertEquals(before, SettingHelper.getInstance().isPush());
        assertEquals(!before, channel.getBoolean("stopped", false));
    }

    @Test
    public void clearTheCacheShowingItsSize() throws Exception {
        // Glide is one instance per process: drop the one an earlier test's application made
        Glide.tearDown();
        Activity main = mineTab();
        // an image in the image cache, beside what the main screen's images put there
        File dir = new File(main.getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
        dir.mkdirs();
        // A 2048-byte file is written so the cache is never empty and its size shows up in the
        // dialog.
        java.nio.file.Files.write(new File(dir, "one.0").toPath(), new byte[2048]);
        long bytes;
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir.toPath())) {
            // Sums every file under the cache folder, including what the main screen's image loads
            // added, since the dialog reports the whole folder.
            bytes = files.mapToLong(f -> f.toFile().isFile() ? f.toFile().length() : 0).sum();
        }
        mine.findViewById(R.id.mine_delete_ly).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The expected size is bytes / 1024 with two decimals in Locale.US; with only the
        // 2048-byte file, for example, the message holds "2.00KB".
        assertEquals(main.getString(R.string.clear_cache_message, String.format(java.util.Locale.US, "%.2fKB", bytes / 1024d)), message);
        confirm();
        assertTrue(TestApp.waitFor(() -> "清除缓存成功!".equals(toast()), 5000));
        // Removal is polled apart from the toast, as the file may be deleted after the toast
        // shows.
        assertTrue(TestApp.waitFor(() -> !new File(dir, "one.0").exists(), 5000));
    }

    @Test
    public void checkForAnUpdateAndDownloadIt() {
        // The plain main screen, without a tab chosen; its update check runs on its own.
        Activity main = build(MainUtils.getMainClz(), new Intent()).get();
        // the server has a newer version: the main screen offers it
        assertTrue(TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup shows the server's release notes as the content_edt hint; yes_tv accepts the
        // update and starts the update service.
        assertEquals("1. 新增电子报收藏\n2. 修复已知问题", ((TextView) popup.findViewById(R.id.content_edt)).getHint().toString());
        popup.findViewById(R.id.yes_tv).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), service.getComponent().getClassName());
        // the app's folder on external storage, which a device has once the app has run
        new File(CyroLor.CACHE_ROOT_PATH).mkdirs();
        // The service's intent is delivered with flags 0 and start id 1.
        Robolectric.buildService(UpdateAppService.class, service).create().startCommand(0, 1);
        // downloaded with progress, then offered for install
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 0 carries the progress; its text switching to the install prompt means the
        // download finished.
        assertTrue(TestApp.waitFor(() -> shadowOf(nm).getNotification(0) != null
                && "点击进行安装".equals(shadowOf(shadowOf(nm).getNotification(0)).getContentText()), 10000));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install is an ACTION_VIEW of the downloaded file, named after the server's newer
        // version.
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("9.0.0.apk"));
        // the system restarts a killed service without its intent: there is nothing to fetch
        UpdateAppService restarted = Robolectric.buildService(UpdateAppService.class).create().get();
        // A null intent is what the system passes when it restarts the service; the service must
        // stop itself instead of failing.
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void sendFeedback() {
        login();
        Activity main = mineTab();
        IdeaActivity idea = follow(main, row("意见反馈"), IdeaActivity.class);
        type(idea, R.id.edt_phone, PHONE);
        type(idea, R.id.edt_content, "希望增加夜间模式");
        // The counter shows the content length: the typed text is 8 characters, so the resource is
        // formatted with 8.
        assertEquals(idea.getString(R.string.idea_content_length, 8), text(idea, R.id.tv_cont));
        idea.findViewById(R.id.menu_tv).performClick();
        assertTrue(TestApp.waitFor(idea::isFinishing, 10000));
        assertEquals("感谢您的反馈", toast());
        assertTrue(TestApp.server().records("feedback").contains("希望增加夜间模式"));
    }

    @Test
    public void chatWithTheRobotAndSeeTheChatAgainAfterARestart() {
        login();
        Activity main = mineTab();
        // build() with the intent from startedBy() keeps the controller, so this screen can be
        // destroyed by hand below.
        ActivityController<RobotActivity> ctl = build(RobotActivity.class, startedBy(main, row("AI机器人"), RobotActivity.class));
        RobotActivity robot = ctl.get();
        waitText(robot, "你好！");
        type(robot, R.id.edt_text, "明天天气怎么样");
        robot.findViewById(R.id.tv_click).performClick();
        waitText(robot, "今天晴转多云，气温 22-30℃。");
        // The first robot screen is destroyed and dropped from opened, so closeScreens() does not
        // try to end it a second time.
        ctl.pause().stop().destroy();
        opened.remove(ctl);

        RobotActivity again = follow(main, row("AI机器人"), RobotActivity.class);
        waitText(again, "今天晴转多云，气温 22-30℃。");
        List<String> texts = TestApp.texts(root(again));
        // The restored chat keeps its order: the greeting's text view comes before the user's
        // question in the view tree.
        assertTrue(texts.toString(), texts.indexOf("你好！") < texts.indexOf("明天天气怎么样"));
    }

    // ---- rules and error paths

    @Test
    public void loggedOutTheUserPagesGoToLoginFirst() {
        // Each user page must start the login screen instead of itself; follow() asserts the class
        // of the screen started.
        UserHelper.getInstance().logout();
        Activity main = mineTab();
        follow(main, mine.findViewById(R.id.mine_msg_fy), LoginActivity.class);
        follow(main, mine.findViewById(R.id.mine_history_ly), LoginActivity.class);
        follow(main, row("意见反馈"), LoginActivity.class);
        follow(main, row("AI机器人"), LoginActivity.class);
        // the settings row needs no login; its code row does
        SettingActivity settings = follow(main, row("更多设置"), SettingActivity.class);
        // The exit-login row is hidden while no one is logged in.
        assertEquals(View.GONE, settings.findViewById(R.id.exit_login_tv).getVisibility());
        follow(settings, settings.findViewById(R.id.item2), LoginActivity.class);
    }

    @Test
    public void feedbackAndTheRobotRefuseEmptyText() {
        login();
        Activity main = mineTab();
        IdeaActivity idea = follow(main, row("意见反馈"), IdeaActivity.class);
        idea.findViewById(R.id.menu_tv).performClick();
        // The phone is checked before the content, so an empty form reports the phone first and a
        // phone alone reports the content.
        assertEquals("请输入电话", toast());
        type(idea, R.id.edt_phone, PHONE);
        idea.findViewById(R.id.menu_tv).performClick();
        assertEquals("请输入意见或建议", toast());
        assertFalse(idea.isFinishing());

        RobotActivity robot = follow(main, row("AI机器人"), RobotActivity.class);
        waitText(robot, "你好！");
        robot.findViewById(R.id.tv_click).performClick();
        assertEquals("请输入内容", toast());
    }

    @Test
    public void identificationCodeIsCheckedThenSent() {
        login();
        Activity main = mineTab();
        SettingActivity settings = follow(main, row("更多设置"), SettingActivity.class);
        settings.findViewById(R.id.item2).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(settings).getNextStartedActivityForResult();
        // The code screen is started for a result with request code 200.
        assertEquals(200, sent.requestCode);
        SbmActivity sbm = build(SbmActivity.class, sent.intent).get();
        assertEquals("修改识别码", text(sbm, R.id.title_tv));
        // An empty code is refused with a toast and the screen stays open.
        sbm.findViewById(R.id.menu_tv).performClick();
        assertEquals("请输入识别码", toast());
        assertFalse(sbm.isFinishing());
        type(sbm, R.id.edt_sbm, "HP2024");
        sbm.findViewById(R.id.menu_tv).performClick();
        assertTrue(sbm.isFinishing());
        // The code screen's result is handed back to settings, which then submits the code to the
        // server and shows the success toast.
        shadowOf(settings).receiveResult(sent.intent, shadowOf(sbm).getResultCode(), shadowOf(sbm).getResultIntent());
        assertTrue(TestApp.waitFor(() -> "提交成功".equals(toast()), 10000));
    }

    @Test
    public void clueFormLocatesWhenNoPlaceIsKnownAndChecksTitleAndDetails() {
        login();
        // No stored address, so the form must locate the device on its own.
        BaiduLocationInfos.getInstance().setLocationInfo(BaiduLocationInfos.LocationType.AddrStr, null);
        Activity main = mineTab();
        FactActivity fact = follow(main, row("新闻报料"), FactActivity.class);
        // no place known and no permission yet: it asks for the location permission
        assertEquals("", text(fact, R.id.edt_address));
        // With no address and no permission granted yet, the form's first step is to request a
        // location permission.
        assertTrue(shadowOf(fact).getLastRequestedPermission().requestedPermissions[0].contains("LOCATION"));
        fact.findViewById(R.id.menu_tv).performClick();
        // The title is checked before the details; with only a title typed, the details are
        // reported missing and the form stays open.
        assertEquals("请输入标题", toast());
        type(fact, R.id.edt_title, "湖畔路积水");
        fact.findViewById(R.id.menu_tv).performClick();
        assertEquals("请输入详细说明", toast());
        assertFalse(fact.isFinishing());
    }

    @Test
    public void clearAllEmptiesTheCollectionPageShown() {
        login();
        send(o -> ApiHelper.addCollect(104, 1, o));
        Activity main = mineTab();
        CollectionActivity collection = follow(main, mine.findViewById(R.id.mine_collection_ly), CollectionActivity.class);
        waitText(collection, "湖区候鸟数量创十年新高");
        collection.findViewById(R.id.menu_tv).performClick();
        confirm();
        // Page 0 of the collection pager is the news page; its adapter reaching 0 items means
        // "clear all" emptied it.
        assertTrue(TestApp.waitFor(() -> list(collection, 0).getCount() == 0, 10000));
    }

    @Test
    public void aboutOpensTheDebugPagesOnTheNinthTapOfItsTitle() {
        Activity main = mineTab();
        SettingActivity settings = follow(main, row("更多设置"), SettingActivity.class);
        AboutActivity about = follow(settings, settings.findViewById(R.id.item7), AboutActivity.class);
        // Eight taps on the title, spaced out by 60 ms of real waiting, must start no screen; the
        // ninth one below opens the debug screen.
        for (int i = 0; i < 8; i++) {
            about.findViewById(R.id.title_tv).performClick();
            TestApp.waitFor(() -> false, 60);
        }
        assertNull(TestApp.nextStarted(about));
        DebugActivity debug = follow(about, about.findViewById(R.id.title_tv), DebugActivity.class);
        waitText(debug, "切换Host");
    }

    @Test
    public void offlineScreenListsTheStoredColumnsAndReturnsTheChosenOnes() {
        // no screen of the app opens it; its columns are the ones the news tab stored
        mineTab();
        OfflineDownloadActivity offline = build(OfflineDownloadActivity.class, new Intent()).get();
        RecyclerView columns = offline.findViewById(R.id.recyclerview);
        assertTrue(TestApp.waitFor(() -> columns.getAdapter().getItemCount() > 0, 5000));
        int count = columns.getAdapter().getItemCount();
        // The first tap on the select-all row leaves no column chosen, as the toast shows; the
        // second chooses every column.
        offline.findViewById(R.id.quanxuan_ll).performClick();
        TestApp.waitFor(() -> false, 100);
        offline.findViewById(R.id.menu_tv).performClick();
        assertEquals("请选择栏目", toast());
        offline.findViewById(R.id.quanxuan_ll).performClick();
        TestApp.waitFor(() -> false, 100);
        offline.findViewById(R.id.menu_tv).performClick();
        assertTrue(offline.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(offline).getResultCode());
        // The result's DATA list must hold every column the list showed.
        assertEquals(count, ((List<?>) shadowOf(offline).getResultIntent().getSerializableExtra("DATA")).size());
    }

    // ---- helpers

    /** The main screen with its mine tab chosen by a tap on the tab. */
    private Activity mineTab() {
        Activity main = build(MainUtils.getMainClz(), new Intent()).get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // The tab is found by the mine title under the bottom menu, and clickable() climbs to the
        // view that takes the tap.
        View tab = find(main.findViewById(R.id.main_menu), main.getString(R.string.mine));
        assertNotNull("the mine tab", tab);
        clickable(tab).performClick();
        // Switching pages may take a moment, so the page index is polled for up to 3 s before
        // being asserted.
        TestApp.waitFor(() -> pager.getCurrentItem() == AppConstant.MenuResources.MINE_INDEX, 3000);
        assertEquals(AppConstant.MenuResources.MINE_INDEX, pager.getCurrentItem());
        // The mine page's view is kept in the field so that row() can search it.
        mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Gives the mine page 300 ms to finish binding before tests look up its rows.
        TestApp.waitFor(() -> false, 300);
        return main;
    }

    /** The mine tab's menu row titled title. */
    private View row(String title) {
        // Only visible text views match exactly; the result is the nearest ancestor with a click
        // listener.
        View v = find(mine, title);
        assertNotNull("row " + title, v);
        return clickable(v);
    }

    /** Taps a tab title of a screen's tab strip. */
    private static void tab(Activity a, String title) {
        // The search is limited to the tab strip, so a list row with the same text is not tapped
        // instead.
        View v = find(a.findViewById(R.id.tabLayout), title);
        assertNotNull("tab " + title, v);
        clickable(v).performClick();
        TestApp.waitFor(() -> false, 300);
    }

    /** Taps view and opens the screen it starts, which must be of class clz. */
    private static <T extends Activity> T follow(Activity from, View view, Class<T> clz) {
        // The tap is made first; open() then expects the screen it started.
        view.performClick();
        return open(from, clz);
    }

    private static Intent startedBy(Activity from, View view, Class<?> clz) {
        view.performClick();
        // Waits up to 3 s for a started screen, then takes its intent off the shadow's queue, so
        // each started intent is used once.
        TestApp.waitFor(() -> TestApp.nextStarted(from) != null, 3000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", next);
        assertEquals(clz.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Activity from, Class<T> clz) {
        return start(from, clz).get();
    }

    /** The screen from started last, which must be of class clz, created and shown. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> clz) {
        // Same wait and class check as startedBy(), but this one builds the screen as well, so it
        // is closed after the test.
        TestApp.waitFor(() -> TestApp.nextStarted(from) != null, 3000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", next);
        assertEquals(clz.getName(), next.getComponent().getClassName());
        return build(clz, next);
    }

    /** The list row (a direct child of its RecyclerView) whose text holds text. */
    private static View rowOf(Activity a, String text) {
        // Partial match, as list rows may add a label or a prefix to the title.
        View v = find(root(a), text, true);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Picks a picture through the app's picker (the system picker answers with a file). */
    private static void pickPicture(Activity activity) throws Exception {
        // A 40x30 blue PNG written to the cache is the file the system picker hands back.
        File png = new File(activity.getCacheDir(), "flood.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // tv_image starts the app's photo picker for a result; that picker is built, and in turn
        // it starts the system picker for a result.
        activity.findViewById(R.id.tv_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the photo picker", picker);
        EasyPhotosActivity photos = build(EasyPhotosActivity.class, picker.intent).get();
        Intent system = shadowOf(photos).getNextStartedActivityForResult().intent;
        // The system picker's answer is the PNG's file URI, which the photo picker takes as its
        // pick.
        shadowOf(photos).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The photo picker's own result is passed back to the form as if the picker had returned
        // it.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        TestApp.waitFor(() -> false, 100);
    }

    /** The list adapter of a tab screen's page. */
    private static RecyclerArrayAdapter<?> list(Activity a, int page) {
        // Tab screens keep their pages in the viewPage pager, and each page lists its items in the
        // ry RecyclerView.
        ViewPager pager = a.findViewById(R.id.viewPage);
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return (RecyclerArrayAdapter<?>) ((RecyclerView) v.findViewById(R.id.ry)).getAdapter();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until a text the screen shows holds text (a row may add a label or a prefix). */
    private static void waitText(Activity a, String text) {
        // On failure the message lists every text the screen showed.
        assertTrue(text + " in " + TestApp.texts(root(a)), TestApp.waitFor(() -> shows(a, text), 10000));
    }

    private static boolean shows(Activity a, String text) {
        // Matches any shown text that holds text, not just an exact one.
        return TestApp.texts(root(a)).stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the positive button of the question shown last (a loading dialog may show after it). */
    private static void confirm() {
        // Searched newest first, skipping dialogs already closed, so a loading dialog shown after
        // the question is passed over.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing()) continue;
            // Both platform and AppCompat alert dialogs are handled; if neither is showing, the
            // assertion fails.
            if (d instanceof android.app.AlertDialog) {
                ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            } else if (d instanceof androidx.appcompat.app.AlertDialog) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        throw new AssertionError("no question shown");
    }

    private static View find(View root, String text) {
        return find(root, text, false);
    }

    /** The first shown text view under root whose text is text (or holds it, with part). */
    private static View find(View root, String text, boolean part) {
        // A hidden view ends the search of its whole subtree.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // An exact match compares the CharSequence directly; a partial one compares its string
        // with contains().
        if (root instanceof TextView && (part ? ((TextView) root).getText().toString().contains(text)
                : text.contentEquals(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text, part);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view itself or its nearest clickable parent. */
    private static View clickable(View v) {
        View c = v;
        while (c != null && !c.hasOnClickListeners()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        return c == null ? v : c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The text of the last toast shown (the app's toasts carry a text view). */
    private static String toast() {
        // Waits 100 ms so a toast posted from a server answer is shown first; toasts without a
        // TextView view fall back to the shadow's text.
        TestApp.waitFor(() -> false, 100);
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Makes one of the app's server calls and waits for its answer, which must be a success. */
    @SuppressWarnings("rawtypes")
    private static WrapperRspEntity<?> call(java.util.function.Consumer<Observer> request) {
        // Fails with the answer printed, such as the error, when it is not a WrapperRspEntity.
        Object answer = send(request);
        assertTrue(String.valueOf(answer), answer instanceof WrapperRspEntity);
        return (WrapperRspEntity<?>) answer;
    }

    /** Makes one of the app's server calls and waits for its answer or error. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object send(java.util.function.Consumer<Observer> request) {
        // The observer writes its answer from whichever thread delivers it, and the poll reads it
        // there; an error counts as an answer, so the wait ends either way.
        AtomicReference<Object> done = new AtomicReference<>();
        request.accept(new Quiet<WrapperRspEntity>() {
            @Override
            public void onNext(WrapperRspEntity r) {
                done.set(r);
            }

            @Override
            public void onError(Throwable e) {
                done.set(e);
            }
        });
        // Up to 10 s for an answer; null means nothing came back.
        assertTrue(TestApp.waitFor(() -> done.get() != null, 10000));
        return done.get();
    }

    /**
     * Logs in as the seed user the shortest way: a code from the server, the phone login, the
     * profile. A session the server still takes is kept (a new login ends the older token).
     */
    static void login() {
        // A stored session is kept only if the server still accepts it, since each new login ends
        // the older token.
        if (UserHelper.getInstance().isLogin() && profile() != null) return;
        // The code's own answer is ignored; the code is read from the server's record for the
        // phone.
        ApiHelper.getCode(PHONE, new Quiet<>());
        assertTrue(TestApp.waitFor(() -> TestApp.server().smsCode(PHONE) != null, 10000));
        AtomicReference<LoginEntity> login = new AtomicReference<>();
        ApiHelper.phoneLogin(PHONE, TestApp.server().smsCode(PHONE), new Quiet<WrapperRspEntity<LoginEntity>>() {
            @Override
            public void onNext(WrapperRspEntity<LoginEntity> r) {
                login.set(r.getData());
            }
        });
        assertTrue(TestApp.waitFor(() -> login.get() != null, 10000));
        // The token is stored before the login entity, then profile() fetches the user and stores
        // it as the app does.
        UserHelper.getInstance().setToken(login.get().getToken());
        UserHelper.getInstance().login(login.get());
        assertNotNull(profile());
    }

    /** The user's profile from the server (kept as the app keeps it), or null when refused. */
    private static UserEntity profile() {
        // An error is stored too, so a refused token ends the wait at once rather than after 20 s.
        AtomicReference<Object> user = new AtomicReference<>();
        ApiHelper.getUserInfo(new Quiet<WrapperRspEntity<UserEntity>>() {
            @Override
            public void onNext(WrapperRspEntity<UserEntity> r) {
                user.set(r.getData());
            }

            @Override
            public void onError(Throwable e) {
                user.set(e);
            }
        });
        assertTrue(TestApp.waitFor(() -> user.get() != null, 20000));
        // Anything other than a UserEntity, such as an error, counts as refused.
        if (!(user.get() instanceof UserEntity)) return null;
        UserHelper.getInstance().setUser((UserEntity) user.get());
        return (UserEntity) user.get();
    }

    /**
     * An observer that does nothing; subclasses override only the callbacks they need. Where
     * onError is not overridden, as in the phone login, a failure shows only as the caller's wait
     * running out.
     */
    private static class Quiet<T> implements Observer<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(T t) {
        }
    }
}
