package com.pellavia.www.company.mllx.jsinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.LiveWebActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.NewsContentActivity;
import com.pellavia.www.company.mllx.comm.view.NewsListActivity;
import com.pellavia.www.company.mllx.comm.view.PlayActivity;
import com.pellavia.www.company.mllx.comm.view.SuperWebActivity;
import com.pellavia.www.company.mllx.comm.view.WebScreensTest;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.cyrolor.CyroLor;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The JavaScript bridge as the convenience tab's page uses it: the bridge ("android") the tab's web
 * view holds is called as the page's script calls it; what each call opens or shows is checked, and
 * what goes back to the page through its callback (the JavaScript the web view evaluates).
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidInterfaceTest {

    private static final String USER = "13800000001";   // 湖畔居民 in the server's data

    private StubServer server;
    private Activity main;
    private WebView web;
    private AndroidInterface page;

    @Before
    public void openConvenienceTab() {
        server = TestApp.server();
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        main = WebScreensTest.mainOnConvenienceTab();
        web = WebScreensTest.convenienceWebView(main);
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        page = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        assertNotNull(page);
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    @After
    public void logout() {
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        WebScreensTest.closeAll();
    }

    @Test
    public void pageOpensTheAppsScreens() {
        // an article, by its id and kind
        page.openNews("101", "1");
        Intent article = next(NewsContentActivity.class);
        assertEquals(101, article.getIntExtra("ID", 0));
        // a column's list, which shows the column's news from the server under its name
        page.openNewsList("3", "时政", 8, "");
        Activity list = WebScreensTest.open(NewsListActivity.class, next(NewsListActivity.class));
        assertEquals("时政", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView rows = WebScreensTest.find(list.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(rows).contains("市长调研重点项目建设"), 10000));
        // web pages, with and without a title; a live page
        String url = server.url() + "page?name=activity";
        page.openWeb(url, "活动");
        assertEquals("活动", next(EasyWebActivity.class).getStringExtra("TITLE"));
        page.openActivity(url, "活动中心");
        assertEquals(url, next(EasyWebActivity.class).getStringExtra("DATA"));
        page.openActivity2(url);
        assertEquals(url, next(EasyWebActivity.class).getStringExtra("DATA"));
        page.openNews(url, "5");
        assertTrue(next(LiveWebActivity.class).getStringExtra("DATA").startsWith(url + "&uid="));
        // a video, a programme, the login
        page.openVideo("龙舟赛", server.programHost() + "files/clip.mp4");
        Intent video = next(PlayActivity.class);
        assertEquals("龙舟赛", video.getStringExtra("TITLE"));
        assertEquals(server.programHost() + "files/clip.mp4", video.getStringExtra("DATA"));
        page.jumpProgram(2);
        assertEquals(2, next(SuperWebActivity.class).getIntExtra("ID", 0));
        page.jumpLogin();
        next(LoginActivity.class);
        // the system's browser and dialler
        page.openBrowser("https://www.example.org/");
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.org/"), browser.getData());
        page.openCall("12345");
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:12345"), call.getData());
        // the page closes its screen
        page.closeActivity();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pageGetsItsAnswersThroughItsCallback() {
        // no user: an empty user
        page.getUserInfo("onUser");
        assertEquals("{\"code\":\"0\",\"msg\":\"获取用户信息\",\"data\":\"\"}", answer("onUser"));
        // the page's login: the user the server knows, as id***account***name***avatar
        logInFromPage();
        page.getUserInfo("onUser");
        UserHelper users = UserHelper.getInstance();
        assertEquals(users.getUser().getUserId() + "***" + USER + "***湖畔居民***" + users.getUser().getImg(), data("onUser"));
        // picture mode: off on a mobile network when the user said so
        ImageLoader.setNotImageMode(true);
        page.isNotImageMode("onMode");
        assertEquals("1", data("onMode"));
        ImageLoader.setNotImageMode(false);
        page.isNotImageMode("onMode");
        assertEquals("0", data("onMode"));
        // the device and the last location
        page.getDeviceId("onDevice");
        assertEquals(CyroLor.getUUID(), data("onDevice"));
        BaiduLocationInfos location = BaiduLocationInfos.getInstance();
        location.setLocationInfo(BaiduLocationInfos.LocationType.Latitude, "29.71");
        location.setLocationInfo(BaiduLocationInfos.LocationType.Longitude, "116.0");
        location.setLocationInfo(BaiduLocationInfos.LocationType.CityCode, "360402");
        location.setLocationInfo(BaiduLocationInfos.LocationType.City, "九江");
        page.startLocation("onLocation");
        assertEquals("29.71||116.0||360402||九江", data("onLocation"));
        // the page's own store
        page.putValue("city", "九江", "onPut");
        assertEquals("成功", data("onPut"));
        page.getValue("city", "onGet");
        assertEquals("{\"code\":\"0\",\"msg\":\"到闪存取数据\",\"data\":\"九江\"}", answer("onGet"));
        page.deleteValue("city", "onDelete");
        assertEquals("成功", data("onDelete"));
        page.getValue("city", "onGet");
        assertEquals("{\"code\":\"-1\",\"msg\":\"到闪存取数据\",\"data\":\"\"}", answer("onGet"));
        // scrolling the article to a place, and the screen's turn, go back as they came
        page.callScrollNews("p3");
        assertEquals("p3", data("callScroll"));
        page.setVideoRote("onRotate", 1);
        assertEquals("\"1\"", answer("onRotate"));
    }

    @Test
    public void pageShowsToastsDialogsAndShares() {
        page.showToast("你好");
        assertEquals("你好", toast());
        page.copy("湖畔");
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("湖畔", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功复制到剪切板", toast());

        // the input box: what is typed goes to the page; nothing typed, nothing goes
        page.openInput("onInput", "说点什么", "");
        Dialog input = shownDialog();
        ((EditText) input.findViewById(R.id.edt_taste)).setText("好消息");
        click(input.findViewById(R.id.send_tv));
        assertEquals("好消息", data("onInput"));
        page.openInput("onEmpty", "说点什么", "");
        click(shownDialog().findViewById(R.id.send_tv));
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onEmpty"));

        // a report: the reasons the server names; the chosen one is sent to the server
        page.showReport("101", "湖畔新建三座口袋公园月底开放", 1);
        Dialog report = shownDialog();
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        assertEquals("内容不实", TestApp.texts(reasons).get(0));
        click(WebScreensTest.withText(reasons, "广告"));
        assertTrue(TestApp.waitFor(() -> server.records("report").contains("广告"), 5000));
        assertTrue(server.records("report"), server.records("report").contains("101"));

        // sharing to a given platform, or through the share panel
        int before = ShareAction.getRecords().size();
        page.openShare("口袋公园", "月底开放", "", server.url() + "page?contentid=101", 1);
        assertTrue(TestApp.waitFor(() -> "微信分享成功!".equals(toast()), 5000));
        page.showShare("口袋公园", "月底开放", "", server.url() + "page?contentid=101");
        ShadowLooper.idleMainLooper();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(panel.findViewById(R.id.weibo_ly));
        List<String> shares = ShareAction.getRecords().subList(before, ShareAction.getRecords().size());
        assertEquals(2, shares.size());
        assertTrue(shares.get(0), shares.get(0).startsWith("WEIXIN " + server.url() + "page?contentid=101 | 口袋公园 | 月底开放"));
        assertTrue(shares.get(1), shares.get(1).startsWith("SINA "));

        // signing out: asked first; confirmed, the user is logged out and the screen closes
        logInFromPage();
        page.signout();
        click(shownDialog().findViewById(R.id.textView1));
        assertTrue(UserHelper.getInstance().isLogin());
        page.signout();
        click(shownDialog().findViewById(R.id.textView2));
        assertFalse(UserHelper.getInstance().isLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pagePicksAndSavesImages() throws IOException {
        // a picture from the album goes to the page as a data url
        page.getImage(1, "onImage");
        ShadowLooper.idleMainLooper();
        Intent pickerIntent = next(EasyPhotosActivity.class);
        Activity picker = WebScreensTest.open(EasyPhotosActivity.class, pickerIntent);
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        shadowOf(main).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:try{onImage(\"data:image/png;base64,"), 5000));
        // a photo from the camera
        page.getImage(2, "onPhoto");
        ShadowLooper.idleMainLooper();
        assertTrue(next(EasyPhotosActivity.class).getBooleanExtra(EasyPhotosActivity.EXTRA_CAMERA, false));

        // a picture the page names is saved on the device; the page gets its path
        page.downloadImage("park", "onSaved", server.programHost() + "files/green.png");
        String saved = data("onSaved");
        assertTrue(saved, saved.endsWith("/park.jpg") && new File(saved).length() > 0);
        // one that can't be loaded: the page is told
        page.downloadImage("none", "onFailed", server.programHost() + "files/none.png");
        assertEquals("{\"code\":\"-1\",\"msg\":\"保存图片\",\"data\":\"\"}", answer("onFailed"));
    }

    @Test
    public void paymentFromThePageIsRefusedAsUnpaid() {
        ShadowLog.clear();
        // WeChat Pay with the server's prepay order: sent, and answered unpaid
        page.openPay(2, "{\"data\":{\"return_code\":\"SUCCESS\",\"partnerid\":\"1900\",\"prepay_id\":\"wx42\","
                + "\"noncestr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}}");
        // Alipay with a signed order: the same
        page.openPay(1, "{\"data\":{\"response\":\"order-7\"}}");
        ShadowLooper.idleMainLooper();
        List<ShadowLog.LogItem> pay = ShadowLog.getLogsForTag("PayAPI");
        assertEquals(2, pay.size());
        assertTrue(pay.get(0).msg, pay.get(0).msg.contains("wx42") && pay.get(0).msg.contains("not paid"));
        assertTrue(pay.get(1).msg, pay.get(1).msg.contains("order-7") && pay.get(1).msg.contains("not paid"));
        // an order the server refused: the user is told why; nothing is sent
        page.openPay(2, "{\"data\":{\"return_code\":\"FAIL\",\"return_msg\":\"ORDERPAID\"}}");
        assertEquals("支付失败! 错误码:ORDERPAID", toast());
        // no order, or none readable: nothing happens
        page.openPay(2, "{}");
        page.openPay(1, "not json");
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowLog.getLogsForTag("PayAPI").size());
    }

    @Test
    public void livePageTurnsToLandscapeWhenItsVideoGoesFullScreen() {
        page.openNews(server.url() + "page?name=live", "5");
        LiveWebActivity live = WebScreensTest.open(LiveWebActivity.class, next(LiveWebActivity.class));
        AndroidInterface livePage = (AndroidInterface) shadowOf(WebScreensTest.find(live.getWindow().getDecorView(), WebView.class))
                .getJavascriptInterface("android");
        livePage.fullScreen(1);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // back first turns it upright again, and stays
        live.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(live.isFinishing());
        livePage.fullScreen(1);
        livePage.fullScreen(0);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
    }

    // ---- helpers

    private void logInFromPage() {
        WebScreensTest.logIn(main, page, server);
    }

    /** What the app last handed to the page's function callback, once it has. */
    private String answer(String callback) {
        String prefix = "javascript:" + callback + "(";
        assertTrue("the page's " + callback + " is called", TestApp.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().startsWith(prefix), 5000));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js.substring(prefix.length(), js.length() - 1);
    }

    /** The data of a {code, msg, data} answer. */
    private String data(String callback) {
        try {
            return new org.json.JSONObject(answer(callback)).getString("data");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private Intent next(Class<?> screen) {
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private Intent started() {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the page opened nothing", next);
        return next;
    }

    private static void click(View view) {
        WebScreensTest.click(view);
    }

    private static Dialog shownDialog() {
        return WebScreensTest.shownDialog();
    }

    private static String toast() {
        return WebScreensTest.toast();
    }

    private static File png() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
