/*
 * Drives the volunteer screens under Robolectric the way the app enters them. Each test opens the
 * main activity on the convenience tab, finds the WebView of the visible MainWebFragment, and
 * calls the AndroidInterface registered on it as "android" directly, as the page's script would.
 * From there, follow reads the intent a screen recorded as started and builds the next screen from
 * it. The fields main and web are filled once per test by openMainOnConvenienceTab, and bridge()
 * needs them set. Every controller built is kept in opened so that tearDown can close it, and
 * setUp logs out the two helper singletons first.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.comm.view.MainWebFragment;
import com.pellavia.www.company.mllx.comm.view.ScanActivity;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The volunteer pages, entered as the app does: the convenience tab's web page calls the
 * JavaScript bridge (AndroidInterface as "android" on MainWebFragment's web view) to log in, open
 * the volunteer home, read the volunteer and log out; the home's entries and ScanActivity lead on.
 * Against the stand-in server (volunteers vol501 and vol502, password 123456).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VolunteerTest {

    /**
     * Prefix of the project codes the scanner accepts; tests append a project id such as "p1". A
     * code on another host with the same path is refused with a toast in refusedInputAndErrors.
     */
    private static final String QR = "http://www.jxzyz.cn/view_xm.php?a=1&pid=";

    /**
     * Controllers of the screens built by openMainOnConvenienceTab and open, in the order they
     * were built; tearDown closes them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Null until openMainOnConvenienceTab runs; logInAndOpenHome uses that null to decide whether
     * to open the main screen.
     */
    private Activity main;
    /**
     * The convenience tab's web view; bridge() and the checks on evaluated JavaScript read it, so
     * it must be set before either runs.
     */
    private WebView web;

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        // ButterKnife's @OnClick ignores clicks until its re-enable post has run; a test that ended
        // right after such a click in this JVM leaves it off (the looper's queue is dropped)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the helpers' stores outlive a test in this JVM
        VolunteerUserHelper.getInstance().logout();
        UserHelper.getInstance().logout();
    }

    @After
    public void tearDown() {
        // Runs what is still queued on the main looper before any screen is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // Closes the newest screen first, so each one closes before the screen that started it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
    }

    @Test
    public void logInThroughTheWebPageAndSeeTheVolunteerHome() {
        VolunteerMainActivity home = logInAndOpenHome("vol501");
        assertEquals("志愿者小李", text(home, R.id.name_tv));
        // The hours text is polled for up to 10000 ms rather than read at once; the name above is
        // read straight away.
        TestApp.waitFor(() -> text(home, R.id.time_tv).equals(home.getString(R.string.views_volunteer_time, "12.0")), 10000);
        assertEquals(home.getString(R.string.views_volunteer_time, "12.0"), text(home, R.id.time_tv));
        // The home's grid rows are used by position in these tests: 0 clock-in, 1 projects, 2 own
        // data, 3 volunteer list.
        assertTrue(TestApp.texts(home.getWindow().getDecorView()).containsAll(List.of("我要打卡", "我的项目", "我的资料", "优秀志愿者")));
    }

    @Test
    public void listProjectsAndOpenOne() {
        VolunteerMainActivity home = logInAndOpenHome("vol501");
        VolunteerProjectActivity projects = follow(clickRow(home, R.id.recycler_view, 1), VolunteerProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.recyclerview);
        // At least two projects must be bound before the texts are read; a smaller count fails the
        // test after 10000 ms.
        assertTrue(TestApp.waitFor(() -> list.getAdapter().getItemCount() >= 2, 10000));
        assertTrue(TestApp.texts(list).containsAll(List.of("湖畔环保行动", "社区助老服务", "项目时间：每周六 9:00")));

        // Row 1 is the second project, so its detail is the one titled 社区助老服务 with id p2.
        VolunteerProjectDetailActivity detail = follow(clickRow(projects, R.id.recyclerview, 1), VolunteerProjectDetailActivity.class);
        assertTrue(TestApp.waitFor(() -> text(detail, R.id.volunteer_projectdetail_title).equals("社区助老服务"), 10000));
        assertEquals("项目ID：p2", text(detail, R.id.volunteer_projectdetail_id));
        assertEquals("联系人：刘主任", text(detail, R.id.volunteer_projectdetail_contacts));
        assertTrue(detail.findViewById(R.id.comment_ly).isClickable());
    }

    @Test
    public void commentOnAProjectWithAPicture() throws Exception {
        VolunteerMainActivity home = logInAndOpenHome("vol501");
        VolunteerProjectActivity projects = follow(clickRow(home, R.id.recycler_view, 1), VolunteerProjectActivity.class);
        VolunteerProjectDetailActivity detail = follow(clickRow(projects, R.id.recyclerview, 0), VolunteerProjectDetailActivity.class);
        // The tap is made only once comment_ly reports clickable; the detail screen turns it on
        // after its data arrives.
        TestApp.waitFor(() -> detail.findViewById(R.id.comment_ly).isClickable(), 10000);
        detail.findViewById(R.id.comment_ly).performClick();
        VolunteerProjectCommentActivity comment = follow(detail, VolunteerProjectCommentActivity.class);

        pickPicture(comment);
        RecyclerView pictures = comment.findViewById(R.id.recycler_view);
        // One picked picture gives exactly one row in the comment's picture list.
        assertEquals(1, pictures.getAdapter().getItemCount());

        ((EditText) comment.findViewById(R.id.edt_content)).setText("垃圾捡得很干净");
        // menu_tv sends the comment; the screen finishing is the sign that the send went through.
        comment.findViewById(R.id.menu_tv).performClick();
        assertTrue("sent and closed", TestApp.waitFor(comment::isFinishing, 10000));
        assertEquals("发表成功", toast());
        String records = TestApp.server().records("projectComment");
        // The recorded request body is matched as JSON text: pid p1 comes from project row 0, and
        // the image is sent as a path under files/up/.
        assertTrue(records, records.contains("\"pid\":\"p1\",\"comment\":\"垃圾捡得很干净\",\"img\":[\"{base}files/up/"));
    }

    @Test
    public void clockInAndOutOfAProject() {
        VolunteerMainActivity home = logInAndOpenHome("vol501");
        // the last fix the location service stored
        BaiduLocationInfos.getInstance().setLocationInfo(BaiduLocationInfos.LocationType.Latitude, "29.71");
        BaiduLocationInfos.getInstance().setLocationInfo(BaiduLocationInfos.LocationType.Longitude, "116.0");
        // no punch yet: the entry scans the project's code first
        ScanActivity scan = follow(clickRow(home, R.id.recycler_view, 0), ScanActivity.class);
        // Scanning QR + "p1" from the clock-in scanner starts the punch screen for that project.
        VolunteerPunchActivity in = follow(scanCode(scan, QR + "p1"), VolunteerPunchActivity.class);
        assertEquals("签到打卡", text(in, R.id.title_tv));
        assertTrue(TestApp.waitFor(() -> text(in, R.id.punch_status_tv).equals(in.getString(R.string.bianmin_qiandao)), 10000));
        assertEquals(in.getString(R.string.bianmin_title, "湖畔环保行动"), text(in, R.id.punch_title_tv));
        assertEquals("请穿运动鞋，自带水杯。", text(in, R.id.message_tv));
        // The flag set by signing in is what makes the next tap on row 0 skip the scanner.
        assertTrue(VolunteerUserHelper.getInstance().isPunchFlag());
        String punches = TestApp.server().records("punch");
        assertTrue(punches, punches.contains("{\"uid\":\"501\",\"pid\":\"p1\",\"lat\":\"29.71\",\"lng\":\"116.0\"}"));

        // punched in: the entry opens the punch screen straight away, from what was stored
        VolunteerPunchActivity shown = follow(clickRow(home, R.id.recycler_view, 0), VolunteerPunchActivity.class);
        assertEquals(in.getString(R.string.bianmin_title, "湖畔环保行动"), text(shown, R.id.punch_title_tv));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.button_ly).getVisibility());
        // signing in again: the scanner hands the code back (dop 1); the server refuses, the dialog closes the screen
        shown.findViewById(R.id.reset_punch_tv).performClick();
        ShadowActivity.IntentForResult rescan = startedForResult(shown, ScanActivity.class);
        assertEquals("1", rescan.intent.getStringExtra("dop"));
        // The scanner is built from the intent the punch screen launched, fed the code of p2, and
        // its result is routed back with receiveResult, as the framework would do for
        // onActivityResult.
        ScanActivity again = open(ScanActivity.class, rescan.intent);
        scanCode(again, QR + "p2");
        shadowOf(shown).receiveResult(rescan.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("您已签到，请先签退", confirmDialog(shown));

        // A new punch screen is needed because the previous one closed with the dialog.
        shown = follow(clickRow(home, R.id.recycler_view, 0), VolunteerPunchActivity.class);
        // punch_exit_tv closes the punch screen and starts a scanner for signing out.
        shown.findViewById(R.id.punch_exit_tv).performClick();
        assertTrue(shown.isFinishing());
        ScanActivity exitScan = follow(shown, ScanActivity.class);
        VolunteerPunchActivity out = follow(scanCode(exitScan, QR + "p1"), VolunteerPunchActivity.class);
        assertEquals("签退打卡", text(out, R.id.title_tv));
        assertTrue(TestApp.waitFor(() -> text(out, R.id.punch_status_tv).equals(out.getString(R.string.bianmin_qiantuii)), 10000));
        // The end time must end in a yyyy-MM-dd HH:mm:ss stamp.
        assertTrue(text(out, R.id.punch_end_time_tv), text(out, R.id.punch_end_time_tv).matches(".*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Signing in and out happen within one test run, so the duration is 0 hours, 0 minutes and
        // some seconds.
        assertTrue(text(out, R.id.punch_detail_time_tv), text(out, R.id.punch_detail_time_tv).matches("0小时0分\\d+秒"));
        assertFalse(VolunteerUserHelper.getInstance().isPunchFlag());
    }

    @Test
    public void seeOwnDataAndTheVolunteerList() {
        VolunteerMainActivity home = logInAndOpenHome("vol501");
        // what the web page reads of the volunteer
        bridge().jumpgetvlInfo("onInfo");
        TestApp.waitFor(() -> false, 100);
        // The text the page gets joins the name to "***501".
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("志愿者小李***501"));

        VolunteerUserDataActivity mine = follow(clickRow(home, R.id.recycler_view, 2), VolunteerUserDataActivity.class);
        assertTrue(TestApp.waitFor(() -> text(mine, R.id.title_tv).equals("我的资料"), 10000));
        assertEquals("志愿者小李", text(mine, R.id.volunteer_minedata_name));
        assertEquals("所在组织：青年志愿者协会", text(mine, R.id.volunteer_minedata_zuzhi));

        VolunteerUserListActivity list = follow(clickRow(home, R.id.recycler_view, 3), VolunteerUserListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10000));
        // The list must show both rows before their texts are compared, since the adapter count
        // can be ready before the rows are bound.
        TestApp.waitFor(() -> TestApp.texts(rows).size() == 2, 2000);
        // most hours first
        assertEquals(List.of("志愿者老王", "志愿者小李"), TestApp.texts(rows));
        // Row 0 is the volunteer with the most hours, and tapping it opens that volunteer's data
        // rather than the user's own.
        VolunteerUserDataActivity other = follow(clickRow(list, R.id.recycler_view, 0), VolunteerUserDataActivity.class);
        assertTrue(TestApp.waitFor(() -> text(other, R.id.title_tv).equals("志愿者老王的资料"), 10000));
        assertEquals("服务类别：应急救援", text(other, R.id.volunteer_minedata_type));
    }

    @Test
    public void logOutThroughTheWebPage() {
        logInAndOpenHome("vol502");
        // Logging out through the bridge clears both helpers and shows a toast, with no wait
        // needed.
        bridge().jumpLoginout("onOut");
        assertFalse(VolunteerUserHelper.getInstance().isLogin());
        assertFalse(UserHelper.getInstance().isLogin());
        assertEquals("退出成功", toast());
        bridge().jumpgetvlInfo("onInfo");
        TestApp.waitFor(() -> false, 100);
        // With no one logged in, the same call hands the page an empty "data" field.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("\"data\":\"\""));
    }

    /**
     * The checks the jobs rest on: the bridge's empty fields, a wrong password as the server
     * answers it, the home without a login, an unknown code, an empty comment, and a punch the
     * server refuses.
     */
    @Test
    public void refusedInputAndErrors() {
        openMainOnConvenienceTab();
        // The empty-field checks show their toast at once. The wrong password needs an answer from
        // the server, so it is polled, and String.valueOf turns a missing toast into "null" rather
        // than throwing.
        bridge().jumpVolLogin("", "123456", "onLogin");
        assertEquals("请输入用户名", toast());
        bridge().jumpVolLogin("vol501", "", "onLogin");
        assertEquals("请输入密码", toast());
        bridge().jumpVolLogin("vol501", "654321", "onLogin");
        // the server's refusal, as the app's response check words it
        assertTrue(TestApp.waitFor(() -> String.valueOf(toast()).contains("用户名或密码错误"), 10000));
        assertFalse(VolunteerUserHelper.getInstance().isLogin());

        // the home without a volunteer closes at once
        bridge().jumpJinRuDaKa("onOpen");
        VolunteerMainActivity gone = follow(main, VolunteerMainActivity.class);
        assertTrue(gone.isFinishing());
        assertEquals("登录失效，请重新登录", toast());

        VolunteerMainActivity home = logInAndOpenHome("vol502");
        ScanActivity scan = follow(clickRow(home, R.id.recycler_view, 0), ScanActivity.class);
        // A code on another host is refused, and the scanner stays open for another try.
        scanCode(scan, "http://example.com/view_xm.php?pid=p1");
        assertEquals("二维码失效!", toast());
        assertFalse(scan.isFinishing());

        VolunteerProjectActivity projects = follow(clickRow(home, R.id.recycler_view, 1), VolunteerProjectActivity.class);
        VolunteerProjectDetailActivity detail = follow(clickRow(projects, R.id.recyclerview, 0), VolunteerProjectDetailActivity.class);
        TestApp.waitFor(() -> detail.findViewById(R.id.comment_ly).isClickable(), 10000);
        detail.findViewById(R.id.comment_ly).performClick();
        VolunteerProjectCommentActivity comment = follow(detail, VolunteerProjectCommentActivity.class);
        // Sending with no text is stopped on the screen, with a toast; nothing finishes.
        comment.findViewById(R.id.menu_tv).performClick();
        assertEquals("请输入点评", toast());
        assertFalse(comment.isFinishing());

        // signing out of a project not signed in to: the server's error in a dialog that closes the screen
        Intent exit = new Intent(home, ScanActivity.class).putExtra("dop", "2");
        VolunteerPunchActivity out = follow(scanCode(open(ScanActivity.class, exit), QR + "p2"), VolunteerPunchActivity.class);
        assertEquals("您还未签到", confirmDialog(out));
    }

    // ---- the way in and following the screens

    private void openMainOnConvenienceTab() {
        // setup() takes the main screen through create, start and resume; MainUtils.getMainClz()
        // picks which activity class that is.
        ActivityController<?> c = Robolectric.buildActivity(MainUtils.getMainClz(), new Intent()).setup();
        opened.add(c);
        main = (Activity) c.get();
        // The tab is found by its label text; the label itself may not take clicks, so the loop
        // climbs to the first clickable ancestor.
        View tab = find(main.findViewById(R.id.main_menu), main.getString(R.string.convenience));
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // The web fragment's view appears only after the tab switch, so the lookup is polled until
        // it finds a WebView.
        TestApp.waitFor(() -> webView() != null, 10000);
        web = webView();
        assertNotNull("the convenience tab's web page", web);
    }

    /** The bridge the convenience tab's web page calls as "android". */
    private AndroidInterface bridge() {
        return (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    private VolunteerMainActivity logInAndOpenHome(String name) {
        // Opening is lazy, so a test that already opened the main screen reuses the same main and
        // web.
        if (main == null) openMainOnConvenienceTab();
        bridge().jumpVolLogin(name, "123456", "onLogin");
        // Both helpers must report a login before the home is opened; the home closes itself
        // without one.
        assertTrue("logged in", TestApp.waitFor(() -> VolunteerUserHelper.getInstance().isLogin() && UserHelper.getInstance().isLogin(), 10000));
        bridge().jumpJinRuDaKa("onOpen");
        // jumpJinRuDaKa makes the main screen start VolunteerMainActivity, which follow then
        // builds.
        return follow(main, VolunteerMainActivity.class);
    }

    private WebView webView() {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Only a MainWebFragment that has a view and whose user-visible hint is set counts, so
            // the convenience tab's fragment is the one picked; the first such fragment wins.
            if (f instanceof MainWebFragment && f.getView() != null && f.getUserVisibleHint()) {
                return findWeb(f.getView());
            }
        }
        return null;
    }

    /** Opens the screen the activity started last, which must be of the given class. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Waits up to 5000 ms for a start to be recorded. getNextStartedActivity then takes that
        // intent off the queue, so each start is followed only once.
        TestApp.waitFor(() -> TestApp.nextStarted(from) != null, 5000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", next);
        // The started class must match exactly; a different screen fails here before anything is
        // built.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The screen is built from the recorded intent, so its extras (such as dop) reach it, and
        // it is taken through resume.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The latest start of a screen of the given class (Robolectric hands these out newest first). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        // Pops recorded starts until one targets the given class; those skipped are dropped. If
        // none matches, the test fails with an AssertionError.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) return next;
        }
        throw new AssertionError(type.getSimpleName() + " started for a result");
    }

    /** Taps a row of the list once it is shown; gives the activity for following on. */
    private Activity clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the row at that position has a view holder, meaning it is laid out and
        // bound; an out-of-range position fails after 10000 ms.
        assertTrue(TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 10000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return activity;
    }

    /** The scanner reads text, as its camera would. */
    private Activity scanCode(ScanActivity scan, String text) {
        // The assertion requires feed to report true. The scanner is returned so the caller can
        // follow the screen it starts.
        assertTrue(((ZBarView) scan.findViewById(R.id.zbarview)).feed(text));
        return scan;
    }

    /** Picks a picture through the photo picker: the system picker hands back a PNG file. */
    private void pickPicture(Activity activity) throws Exception {
        File png = new File(activity.getCacheDir(), "lake.png");
        // A 40×30 green bitmap written as PNG; PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // tv_image makes the comment screen start the EasyPhotos picker for a result.
        activity.findViewById(R.id.tv_image).performClick();
        ShadowActivity.IntentForResult picker = startedForResult(activity, EasyPhotosActivity.class);
        EasyPhotosActivity photos = Robolectric.buildActivity(EasyPhotosActivity.class, picker.intent).setup().get();
        // The picker in turn launches the system picker. That is answered with RESULT_OK and the
        // file's Uri, after which the picker must finish.
        Intent system = shadowOf(photos).getNextStartedActivityForResult().intent;
        shadowOf(photos).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(photos.isFinishing());
        // The picker's result code and intent are handed back to the comment screen, and the 100
        // ms pause lets it add the picture.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        TestApp.waitFor(() -> false, 100);
    }

    // ---- reading the screens

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        TestApp.waitFor(() -> false, 50);
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast was shown, or when its view is not a TextView.
        return t == null || !(t.getView() instanceof TextView) ? null : ((TextView) t.getView()).getText().toString();
    }

    /** The message of the dialog the screen shows, confirmed; the screen must close with it. */
    private static String confirmDialog(Activity screen) {
        // Waits up to 10000 ms for a showing AlertDialog and reads its standard message view. It
        // then presses the positive button and requires the screen to finish within 2000 ms.
        assertTrue("a dialog", TestApp.waitFor(() -> shownDialog() != null, 10000));
        AlertDialog dialog = shownDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(screen::isFinishing, 2000);
        assertTrue(screen.isFinishing());
        return message;
    }

    private static AlertDialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or one that is not an AlertDialog, counts as none.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static View find(View root, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches too. The search
        // is depth-first and returns the first match, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static WebView findWeb(View root) {
        // Depth-first, the first WebView found wins; null if the tree holds none.
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView v = findWeb(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }
}
