/*
 * Drives the app's article screen end to end under Robolectric. Each test opens the main screen
 * and routes a news item from it to NewsContentActivity. It waits for the HTML that screen loads
 * into its web view, then plays the web engine's and the page script's part by calling
 * onPageFinished and the bridge object directly. Assertions read the loaded HTML, the last
 * JavaScript the app evaluated, toasts, dialogs, popups and what the server recorded. Every screen
 * goes through open, whose controllers closeAll destroys newest first, and login and font level
 * are reset before and after each test.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.evsalix.expand.PreviewActivity;
import com.melnefen.voicepanel.VoicePanelManager;
import com.melnefen.voicepanel.ui.VoicePanel;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import pub.devrel.easypermissions.AppSettingsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a news item opens into, part one: the article. It is opened from the main screen
 * as ActivitySwitch routes list items, built by the stand-in server from the article template, and
 * its page's script is played by calling the app's bridge ("android") as the page does.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Phone number typed into the login screen; login() then reads back the SMS code the server
     * issued for exactly this number.
     */
    private static final String USER = "13800000001";   // 湖畔居民 in the server's data

    /**
     * Shared server taken from TestApp; its records and smsCode are how tests check what the app
     * actually sent.
     */
    private StubServer server;
    /**
     * Controllers of every activity opened through open, in opening order, so closeAll can tear
     * them down newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The screen every article is started from; openNews reads its started-activity queue, which
     * openMain drains first.
     */
    private Activity main;

    /**
     * Resets the shared singletons to a known start: logged out and font level 2, the level the
     * first test expects the page to receive.
     */
    @Before
    public void openMain() {
        server = TestApp.server();
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        SettingHelper.getInstance().setFontSize(2);
        // the reader is a singleton: a fresh one, as at a fresh start
        ReflectionHelpers.setStaticField(VoicePanelManager.class, "sInstance", null);
        // ButterKnife takes one tap per frame; a frame cut short by the last test must not block taps
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The loop below drains anything started while main opened, so the first started() call on
        // main sees only intents the test caused.
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainUtils.getMainClz()));
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    /**
     * Login and font level are singletons that outlive the activities, and tests here log in and
     * store level 4, so both are reset again.
     */
    @After
    public void closeAll() {
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        SettingHelper.getInstance().setFontSize(2);
        // Reverse order destroys screens opened later, such as the login screen, before the
        // screens that opened them; each passes through pause, stop and destroy.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    @Test
    public void readArticleBuiltFromTemplateAndServerData() {
        NewsContentActivity article = openNews(101);
        String html = page(article);
        // the template's places filled from the server's data: title, source, text, comments
        assertTrue(html, html.contains("<h2 id=\"title\">湖畔新建三座口袋公园月底开放</h2>"));
        assertTrue(html, html.contains("<p class=\"info\">城市新闻 "));
        assertTrue(html, html.contains("<div id=\"content\" class=\"bmes\"><p>三座口袋公园将于本月底向市民开放。</p>"));
        assertTrue(html, html.contains("评论 2") && html.contains("<b>湖畔居民</b>：周末带孩子去看看。"));
        // Any HTML comment made only of word characters left in the page is a template marker that
        // was never replaced.
        assertFalse("every marker filled", Pattern.compile("<!--\\w+-->").matcher(html).find());
        // the skeleton covers the page until it has loaded, then the bottom bar comes
        assertEquals(View.GONE, article.findViewById(R.id.bottom_rl).getVisibility());
        loaded(article);
        assertEquals(View.GONE, article.findViewById(R.id.show).getVisibility());
        // the page asks the app for its font level: the standard one
        assertEquals("setFont", callback(html, "getSystemFont"));
        js(article).getSystemFont("setFont");
        // evaluated() waits for javascript:setFont( and extracts its "data" string; the stored
        // level 2 arrives as the string "2".
        assertEquals("2", evaluated(article, "setFont"));
    }

    @Test
    public void fontSizeChangedInSettingsIsFollowedByTheArticle() {
        SettingActivity settings = open(new Intent(main, SettingActivity.class));
        // item3 of the settings screen opens the font size screen; started() below checks that it
        // did.
        click(settings.findViewById(R.id.item3));
        FontSizeActivity sizes = open(started(settings, FontSizeActivity.class));
        // the stored level (2) is marked: the third row
        assertEquals(View.VISIBLE, sizes.findViewById(R.id.item3_select).getVisibility());
        // The first row stores level 4, while the third row was the one marked for the default
        // level 2.
        click(sizes.findViewById(R.id.item1));
        assertEquals(View.VISIBLE, sizes.findViewById(R.id.item1_select).getVisibility());
        assertEquals(View.GONE, sizes.findViewById(R.id.item3_select).getVisibility());
        assertEquals(4, SettingHelper.getInstance().getFontSize());

        NewsContentActivity article = openNews(101);
        String html = page(article);
        loaded(article);
        // The callback name is taken straight from the page here rather than written as a literal.
        js(article).getSystemFont(callback(html, "getSystemFont"));
        // The article opened after the change receives the new stored level, not the default.
        assertEquals("4", evaluated(article, "setFont"));
    }

    @Test
    public void collectAndUncollect() {
        // The collected state lives on the server, so this sequence leaves item 102 uncollected
        // again for any later use.
        NewsContentActivity article = openNews(102);
        page(article);
        loaded(article);
        // logged out: the login screen comes first; after it the article asks whether it is collected
        click(article.findViewById(R.id.collection_img));
        login(article);
        // ic_bleak_collection is the not-collected icon; waitFor is given up to 5000 ms because
        // the state query is answered asynchronously.
        assertTrue(TestApp.waitFor(() -> icon(article, R.id.collection_img) == R.drawable.ic_bleak_collection, 5000));

        click(article.findViewById(R.id.collection_img));
        assertTrue(TestApp.waitFor(() -> "收藏成功".equals(toast()), 5000));
        assertEquals(R.drawable.ic_collectioned, icon(article, R.id.collection_img));
        // the server keeps it: the article opened again shows it collected
        NewsContentActivity again = openNews(102);
        page(again);
        assertTrue(TestApp.waitFor(() -> icon(again, R.id.collection_img) == R.drawable.ic_collectioned, 5000));

        // loaded() is needed before the tap: buttons other than back are dropped until the page
        // has loaded.
        loaded(again);
        click(again.findViewById(R.id.collection_img));
        assertTrue(TestApp.waitFor(() -> "已取消收藏".equals(toast()), 5000));
        assertEquals(R.drawable.ic_bleak_collection, icon(again, R.id.collection_img));
        NewsContentActivity third = openNews(102);
        page(third);
        assertEquals(R.drawable.ic_bleak_collection, icon(third, R.id.collection_img));
    }

    @Test
    public void postCommentAndSeeIt() {
        // Item 103 starts with no comments, so after one post the count must be exactly 1.
        NewsContentActivity article = openNews(103);
        assertTrue(page(article).contains("评论 0"));
        loaded(article);
        // While logged out this tap only opens the login screen; the second tap, after login,
        // opens the input box.
        click(article.findViewById(R.id.edt_taste));
        login(article);

        click(article.findViewById(R.id.edt_taste));
        // The input box is a Dialog, not part of the article's views, so it is taken from
        // ShadowDialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_taste)).setText("演练很有必要");
        click(input.findViewById(R.id.send_tv));
        assertTrue(TestApp.waitFor(() -> !input.isShowing(), 2000));
        assertTrue(TestApp.waitFor(() -> "评论成功".equals(toast()), 5000));

        // A fresh screen for the same id, since the comment count is part of the page the server
        // builds.
        String html = page(openNews(103));
        assertTrue(html, html.contains("评论 1") && html.contains("<b>湖畔居民</b>：演练很有必要"));
    }

    @Test
    public void shareToAPlatformIsRecordedAndCounted() {
        NewsContentActivity article = openNews(104);
        page(article);
        loaded(article);
        // Counting from the record list's size before the tap picks out this test's share,
        // whatever earlier tests recorded.
        int before = ShareAction.getRecords().size();
        click(article.findViewById(R.id.share_img));
        View popup = popup();
        click(popup.findViewById(R.id.weichat_ly));

        // The share link is the server URL plus page?contentid=, the same form the copy-link test
        // reads from the clipboard.
        String url = server.url() + "page?contentid=104";
        List<String> shares = ShareAction.getRecords();
        assertEquals(before + 1, shares.size());
        // A record is platform, URL, title and summary joined by " | "; startsWith leaves room for
        // anything after the summary.
        assertTrue(shares.toString(), shares.get(before).startsWith("WEIXIN " + url + " | 湖区候鸟数量创十年新高 | 今冬湖区观测到候鸟六万余只。"));
        assertTrue(TestApp.waitFor(() -> "微信分享成功!".equals(toast()), 5000));
        // the share statistic reaches the server through the main screen
        assertTrue(TestApp.waitFor(() -> server.records("stats/share").contains(url), 5000));
        assertTrue(server.records("stats/share"), server.records("stats/share").contains("WEIXIN"));
    }

    @Test
    public void reportTheArticle() {
        NewsContentActivity article = openNews(105);
        page(article);
        loaded(article);
        // The report entry is reached from the menu popup here; popup() waits for a window holding
        // weichat_ly, which this popup must also contain.
        click(article.findViewById(R.id.menu_img));
        click(popup().findViewById(R.id.report_ly));
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        // The dialog's list is not laid out by a window in the test, so layout() measures it to
        // create the row views read below.
        layout(reasons);
        // the server's reasons for news, then "other"
        assertEquals("内容不实", TestApp.texts(reasons).get(0));
        // Row 1 is the second of the server's reasons; the report request must carry that reason
        // and the article id.
        click(reasons.getChildAt(1));
        assertTrue(TestApp.waitFor(() -> server.records("report").contains("低俗色情"), 5000));
        // The id appears in quotes, so it is sent as a string value.
        assertTrue(server.records("report"), server.records("report").contains("\"105\""));
        assertTrue(TestApp.waitFor(() -> "举报成功，我们会尽快处理".equals(toast()), 5000));
    }

    @Test
    public void readAloudAfterGrantingPermissions() {
        NewsContentActivity article = openNews(101);
        String html = page(article);
        loaded(article);
        // the page's 播报 link: its text and title to the reader; without permissions it asks for them
        playReadAloud(article, html);
        // The permission request comes from the article activity; onRequestPermissionsResult is
        // answered below with the same request code.
        assertTrue(TestApp.waitFor(() -> shadowOf(article).getLastRequestedPermission() != null, 5000));
        assertEquals(0x7c, shadowOf(article).getLastRequestedPermission().requestCode);
        // Granting in the shadow application first keeps any later check of the real permission
        // state consistent with the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VoicePanelManager.permissions);
        // Robolectric does not answer permission requests, so the result is delivered to the
        // activity by hand.
        article.onRequestPermissionsResult(0x7c, VoicePanelManager.permissions, granted(VoicePanelManager.permissions.length));
        // After granting nothing is read yet: the button must be pressed again, which the second
        // playReadAloud does.
        assertTrue(TestApp.waitFor(() -> "获取权限成功，请您再次点击播报按钮进行播报".equals(toast()), 5000));

        // the speech engine's part: it is ready
        android.speech.tts.TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not report initialisation on its own, so its listener is told
        // SUCCESS before the second attempt.
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        playReadAloud(article, html);
        assertTrue(TestApp.waitFor(() -> panel(article) != null, 5000));
        assertEquals("湖畔新建三座口袋公园月底开放", ((TextView) panel(article).findViewById(R.id.title_tv)).getText().toString());
        // Text is spoken in pieces: the first piece is the first paragraph, and a later paragraph
        // appears once reading has moved on.
        assertTrue(TestApp.waitFor(() -> shadowOf(tts).getSpokenTextList().contains("公园设有步道、儿童游乐区和休息长廊。"), 5000));
        assertEquals("三座口袋公园将于本月底向市民开放。", shadowOf(tts).getSpokenTextList().get(0));
        // closing the panel stops the reading
        click(panel(article).findViewById(R.id.close_img));
        // panel() searches the whole window, so null means the panel view is no longer attached.
        assertNull(panel(article));
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void previewAndSaveAnImageOfTheArticle() {
        NewsContentActivity article = openNews(104);
        String html = page(article);
        loaded(article);
        // the page's second picture tapped: its script hands over all pictures and the index
        List<String> pics = new ArrayList<>();
        // Collects only img tags with class pic whose src comes right after the class; the page
        // holds three.
        Matcher m = Pattern.compile("<img class=\"pic\" src=\"([^\"]+)\"").matcher(html);
        while (m.find()) pics.add(m.group(1));
        assertEquals(3, pics.size());
        // The script joins the URLs with ",,," and passes the index as a string; index 1 is the
        // second picture, shown as 2/3.
        js(article).jumpgetclickimg(String.join(",,,", pics), "1");
        // The condition never holds, so this only lets 100 ms pass before the started intent is
        // read.
        TestApp.waitFor(() -> false, 100);
        Intent intent = started(article, PreviewActivity.class);
        assertEquals(pics, intent.getStringArrayListExtra("paths"));
        PreviewActivity preview = open(intent);
        TextView index = preview.findViewById(R.id.preview_index);
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) preview.findViewById(R.id.preview_pager)).setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        // the device's storage is there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Pages are tagged with their position, so tag 2 finds the ImageView of the third picture.
        ImageView shown = preview.findViewById(R.id.preview_pager).findViewWithTag(2);
        assertTrue("the picture loads from the server", TestApp.waitFor(() -> shown.getDrawable() != null, 10000));
        click(preview.findViewById(R.id.preview_save));
        // Pictures go into a folder named after the app under external storage; the success toast
        // names that folder's absolute path.
        File album = new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name));
        String saved = preview.getString(R.string.save_picture_success, album.getAbsolutePath());
        assertTrue(TestApp.waitFor(() -> saved.equals(toast()), 10000));
        // Exactly one file, named IMG plus digits and .jpg and not empty, shows a single save that
        // wrote image data.
        assertEquals(1, album.list().length);
        assertTrue(album.list()[0], album.list()[0].matches("IMG\\d+\\.jpg"));
        assertTrue(new File(album, album.list()[0]).length() > 0);
        // The save button is enabled again after a save, so the second tap below can reach the
        // save code.
        assertTrue(preview.findViewById(R.id.preview_save).isEnabled());
        // without the device's storage nothing is saved
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(preview.findViewById(R.id.preview_save));
        assertTrue(TestApp.waitFor(() -> preview.getString(R.string.save_picture_failed).equals(toast()), 5000));
        // Still one file: the failed save wrote nothing.
        assertEquals(1, album.list().length);
    }

    @Test
    public void unknownArticleButtonsBeforeThePageCommentScrollAndEmptyComment() {
        // an id the server does not know: the error view, whose tap asks again
        NewsContentActivity missing = openNews(9999);
        // Child 1 of the MultiStateView is the error view and child 3 the loading view, as these
        // assertions use them.
        MultiStateView states = missing.findViewById(R.id.multiStateView);
        assertTrue(TestApp.waitFor(() -> states.getView(1).getVisibility() == View.VISIBLE, 5000));
        assertTrue(toast(), toast().contains("内容不存在"));
        // Tapping the error view retries: the loading view shows at once, and since the id is
        // still unknown the error view returns.
        assertTrue(states.getView(1).performClick());
        assertEquals(View.VISIBLE, states.getView(3).getVisibility());
        assertTrue(TestApp.waitFor(() -> states.getView(1).getVisibility() == View.VISIBLE, 5000));

        // until the page has loaded every button but back is dropped
        NewsContentActivity article = openNews(101);
        String html = page(article);
        // Before loaded() these taps start nothing, not even the login screen a logged-out collect
        // tap opens in collectAndUncollect.
        click(article.findViewById(R.id.collection_img));
        click(article.findViewById(R.id.edt_taste));
        assertNull(shadowOf(article).getNextStartedActivity());
        loaded(article);
        // the comment button takes the page to the text and to the comments in turn
        click(article.findViewById(R.id.comment_ly));
        assertEquals("1", evaluated(article, "callScroll"));
        assertEquals("正文", ((TextView) article.findViewById(R.id.comment_tv)).getText().toString());
        click(article.findViewById(R.id.comment_ly));
        assertEquals("2", evaluated(article, "callScroll"));
        assertEquals("评论", ((TextView) article.findViewById(R.id.comment_tv)).getText().toString());
        // The template defines callScroll, so the calls evaluated above have a function to run.
        assertTrue(html.contains("function callScroll(r)"));

        // an empty comment closes the box and sends nothing
        click(article.findViewById(R.id.edt_taste));
        login(article);
        click(article.findViewById(R.id.edt_taste));
        Dialog input = ShadowDialog.getLatestDialog();
        // Sent with the box still empty.
        click(input.findViewById(R.id.send_tv));
        assertTrue(TestApp.waitFor(() -> !input.isShowing(), 2000));
        // Item 101 still shows its two comments, so nothing was posted.
        assertTrue(page(openNews(101)).contains("评论 2"));
    }

    @Test
    public void copyLinkReportOtherReasonAndReadAloudRefused() {
        NewsContentActivity article = openNews(102);
        String html = page(article);
        loaded(article);
        // copy the link
        click(article.findViewById(R.id.share_img));
        // copy_url1_ly puts the share link on the clipboard.
        click(popup().findViewById(R.id.copy_url1_ly));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) article.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(server.url() + "page?contentid=102", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(TestApp.waitFor(() -> "已成功复制到剪切板".equals(toast()), 2000));

        // "other": a reason of one's own; an empty one sends nothing
        for (String reason : new String[]{"", "标题党"}) {
            click(article.findViewById(R.id.share_img));
            click(popup().findViewById(R.id.report_ly));
            RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
            layout(reasons);
            // Row 3 is the fixed "other" entry after the server's three reasons.
            assertEquals(article.getString(R.string.report_other), TestApp.texts(reasons).get(3));
            click(reasons.getChildAt(3));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.edt_taste)).setText(reason);
            click(input.findViewById(R.id.send_tv));
            assertTrue(TestApp.waitFor(() -> !input.isShowing(), 2000));
        }
        assertTrue(TestApp.waitFor(() -> server.records("report").contains("标题党"), 5000));
        assertFalse(server.records("report"), server.records("report").contains("\"content\":\"\""));

        // reading aloud refused for good: the settings screen; back from it without them, a prompt
        playReadAloud(article, html);
        assertTrue(TestApp.waitFor(() -> shadowOf(article).getLastRequestedPermission() != null, 5000));
        int[] denied = new int[VoicePanelManager.permissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission denied; the activity then treats the refusal as final and opens the
        // system settings.
        article.onRequestPermissionsResult(0x7c, VoicePanelManager.permissions, denied);
        // The settings screen is started for a result with the permissions library's default
        // request code.
        ShadowActivity.IntentForResult settings = shadowOf(article).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, settings.requestCode);
        // Coming back cancelled, still without permissions, gives the prompt toast and no panel.
        shadowOf(article).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(TestApp.waitFor(() -> "请给予权限用于语音播报".equals(toast()), 2000));
        assertNull(panel(article));
    }

    // ---- helpers

    private <T extends Activity> T open(Intent intent) {
        // The class comes from the intent's component by reflection and the cast is unchecked, so
        // a wrong T fails only where the result is used.
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) classOf(intent);
        // setup() runs create, start, postCreate and resume and makes the window visible, so views
        // and the web view exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Resolves a started screen's class by name; a missing class fails the test as an
     * AssertionError rather than a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A news list item of the server's, opened from main as ActivitySwitch routes it (type 1). */
    private NewsContentActivity openNews(int id) {
        // Type 1 is the article route; only type and id are set, the other fields of the item keep
        // their defaults.
        News2Entity item = new News2Entity();
        item.type = 1;
        item.contentid = id;
        ActivitySwitch.startNews(main, item);
        // started() takes the intent from main's queue and checks that it names
        // NewsContentActivity.
        return open(started(main, NewsContentActivity.class));
    }

    /**
     * Pops the next intent from's queue; each call consumes one, so intents must be read in the
     * order they were started.
     */
    static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in on the login screen that from opened, with the code the server sent. */
    private void login(Activity from) {
        // The login screen must be the next thing from started.
        LoginActivity login = open(started(from, LoginActivity.class));
        ((EditText) login.findViewById(R.id.mine_login_phone)).setText(USER);
        // Asking for a code makes the server issue one for USER, which smsCode then returns.
        click(login.findViewById(R.id.mine_login_yzma));
        assertTrue(TestApp.waitFor(() -> server.smsCode(USER) != null, 5000));
        ((EditText) login.findViewById(R.id.mine_login_yzma_edit)).setText(server.smsCode(USER));
        click(login.findViewById(R.id.mine_login_btn));
        // Done once the user is logged in and the login screen is finishing, which returns control
        // to from.
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isLogin() && login.isFinishing(), 5000));
    }

    /**
     * The web view is found by type under container, depth first, rather than by an id.
     */
    static WebView web(Activity screen) {
        return find(screen.findViewById(R.id.container), WebView.class);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type) {
        // Depth first, in child order: the view itself if it matches, otherwise the first match
        // among its descendants, or null when none.
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V w = find(((ViewGroup) v).getChildAt(i), type);
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The page the screen put into its web view, once the server has answered. */
    static String page(Activity screen) {
        // The shadow keeps only the last loadDataWithBaseURL call, so a later load replaces what
        // this returns.
        ShadowWebView shadow = shadowOf(web(screen));
        assertTrue(TestApp.waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null, 5000));
        return shadow.getLastLoadDataWithBaseURL().data;
    }

    /** The web engine's part: the page has loaded; the screen shows it half a second later. */
    private static void loaded(Activity screen) {
        WebView web = web(screen);
        // Only the callback matters here; the bottom bar turning visible marks that the screen's
        // delay after loading has passed.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/");
        assertTrue(TestApp.waitFor(() -> screen.findViewById(R.id.bottom_rl).getVisibility() == View.VISIBLE, 3000));
    }

    /** The bridge the page's script calls. */
    static AndroidInterface js(Activity screen) {
        // The object the app registered under the name android, the name the page's scripts call
        // it by.
        return (AndroidInterface) shadowOf(web(screen)).getJavascriptInterface("android");
    }

    /** The callback name the page's script hands to android.method. */
    private static String callback(String html, String method) {
        // Matches android.method("name") with a word-only name; android.getSystemFont("setFont")
        // gives setFont.
        Matcher m = Pattern.compile("android\\." + method + "\\(\"(\\w+)\"\\)").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    /** The data the app last handed to the page's function, once it has. */
    private static String evaluated(Activity screen, String function) {
        ShadowWebView shadow = shadowOf(web(screen));
        // Only an evaluation of the wanted function counts; the app sends it as
        // javascript:function( followed by its argument.
        assertTrue(TestApp.waitFor(() -> shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().startsWith("javascript:" + function + "("), 5000));
        // Takes the first "data" string value; a call containing "data":"2" gives 2.
        Matcher m = Pattern.compile("\"data\":\"([^\"]*)\"").matcher(shadow.getLastEvaluatedJavascript());
        assertTrue(shadow.getLastEvaluatedJavascript(), m.find());
        return m.group(1);
    }

    /** What the page's readAloud() does: the text of its content and its title to the reader. */
    private static void playReadAloud(Activity screen, String html) {
        // Non-greedy, so the content ends at the first closing div after it.
        Matcher content = Pattern.compile("<div id=\"content\"[^>]*>(.*?)</div>").matcher(html);
        Matcher title = Pattern.compile("<h2 id=\"title\">(.*?)</h2>").matcher(html);
        Matcher id = Pattern.compile("data-newsid=\"(\\d+)\"").matcher(html);
        assertTrue(content.find() && title.find() && id.find());
        // Each paragraph end becomes a newline and all other tags are removed: <p>A</p><p>B</p>
        // becomes A, newline, B, newline.
        String text = content.group(1).replace("</p>", "\n").replaceAll("<[^>]+>", "");
        js(screen).openVoice(text, title.group(1), "1", id.group(1));
    }

    private static VoicePanel panel(Activity screen) {
        // Searches from the decor view, so a panel anywhere in the window is found; null when none
        // is attached.
        return find(screen.getWindow().getDecorView(), VoicePanel.class);
    }

    /**
     * One PERMISSION_GRANTED per permission, matching the length of the permissions array passed
     * alongside.
     */
    private static int[] granted(int n) {
        int[] r = new int[n];
        for (int i = 0; i < n; i++) r[i] = PackageManager.PERMISSION_GRANTED;
        return r;
    }

    private static int icon(Activity screen, int id) {
        Drawable d = ((ImageView) screen.findViewById(id)).getDrawable();
        // Icons are compared by the resource id the shadow recorded when the drawable was created.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Taps and lets the main thread run (ButterKnife takes one tap per frame). */
    static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        // Idling the main looper runs the work the tap posted, including ButterKnife letting taps
        // through again, before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the toast showing last (the app's toasts are text views). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Falls back to the shadow's recorded text when the toast has no custom view.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        // A custom toast view is cast to TextView, which the app's toasts are.
        return ((TextView) t.getView()).getText().toString();
    }

    /** The share popup, once it shows. */
    private static View popup() {
        // Waits for a showing popup whose content holds weichat_ly, so an older popup window is
        // not taken by mistake.
        assertTrue(TestApp.waitFor(() -> {
            android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.weichat_ly) != null;
        }, 5000));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void layout(View v) {
        // Exactly 720 wide and at most 1280 high, enough for the list to bind rows that can be
        // read and clicked.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
    }
}
