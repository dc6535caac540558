/*
 * Drives the debug menu under Robolectric: each test opens DebugActivity, taps a row by position
 * through open, checks that the row starts the expected page, then works that page and reads its
 * text views. The host and site-id tests then open the main screen's convenience tab and check the
 * URL its web view loads, so the value set on the debug page is proved to reach the app's
 * requests. The tests share process-wide state in DebugUtils and AppConstant, which the @After
 * method puts back to the default site and module ids before the next test.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.utils.DebugUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debug pages DebugActivity lists: the server's host and the site id set there are what the
 * app uses at its next start; the signature and push id page; the skeleton page.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPagesTest {

    /**
     * Runs after each test, pass or fail; the ids restored here (site 523, news 116, video 117)
     * are the ones the site-id test expects to read on first opening its page.
     */
    @After
    public void releaseIdsAndAddresses() {
        // the addresses the changed host gave: asked again at the next start
        AppConstant.setUrls(null);
        DebugUtils.getInstance().setSiteId("523");
        DebugUtils.getInstance().setNewsModelId("116");
        DebugUtils.getInstance().setVideoModelId("117");
        WebScreensTest.closeAll();
    }

    @Test
    public void changedHostIsWhereTheAppGoesAtItsNextStart() {
        // The server is started before the page opens, so the host label can be compared with its
        // URL.
        StubServer server = TestApp.server();
        HostActivity host = (HostActivity) open(0, HostActivity.class);
        assertEquals("当前HOST(长按可复制)：" + server.url(), text(host, R.id.host_tv));
        // the same server under another name
        String other = "http://localhost:" + server.port() + "/smapp/";
        ((EditText) host.findViewById(R.id.host_edt)).setText(other);
        // Submitting updates the label at once, while the toast says the change needs a restart.
        host.findViewById(R.id.ok_btn).performClick();
        assertEquals("当前HOST(长按可复制)：" + other, text(host, R.id.host_tv));
        assertEquals("切换Host之后杀死重启APP才能生效", WebScreensTest.toast());
        // started again, the app asks the new host for its addresses: the convenience page comes from it
        AppConstant.setUrls(null);
        WebView web = WebScreensTest.convenienceWebView(WebScreensTest.mainOnConvenienceTab());
        // Loading is asynchronous, so the test polls for up to 10 seconds for the web view's first
        // URL.
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        // The typed address reaches the same server under another name, so a page still loads, and
        // the prefix proves the request went to the typed host.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(other + "page?name=service&"));
        // nothing typed: refused, the host stays
        ((EditText) host.findViewById(R.id.host_edt)).setText("");
        host.findViewById(R.id.ok_btn).performClick();
        assertEquals("切换失败", WebScreensTest.toast());
        // After the refused empty entry, the stored host is still the one set above, not blank.
        assertEquals(other, DebugUtils.getInstance().getHost());
    }

    @Test
    public void changedSiteIdIsWhatTheAppSendsAtItsNextStart() {
        StubServer server = TestApp.server();
        // Position 1 is the menu's second row.
        SiteIdActivity ids = (SiteIdActivity) open(1, SiteIdActivity.class);
        // Both ids read 523 because the @After method restores it after every test.
        assertEquals("当前SITEID(长按可复制)：523", text(ids, R.id.tv_current_site_id));
        assertEquals("正式版SITEID(长按可复制)：523", text(ids, R.id.tv_release_site_id));
        // nothing typed: nothing changes, nothing said
        ids.findViewById(R.id.ok_btn).performClick();
        // With every field empty the click shows no toast, so WebScreensTest.toast() returns null.
        assertEquals(null, WebScreensTest.toast());
        ((EditText) ids.findViewById(R.id.host_edt)).setText("600");
        ((EditText) ids.findViewById(R.id.video_model_edt)).setText("217");
        // Only the site and video fields are filled; the news id stays 116, so an empty field
        // leaves its own id unchanged.
        ids.findViewById(R.id.ok_btn).performClick();
        assertEquals("当前SITEID(长按可复制)：600", text(ids, R.id.tv_current_site_id));
        assertEquals("当前新闻模块ID(长按可复制)：116", text(ids, R.id.tv_current_news_model_id));
        assertEquals("当前视频模块ID(长按可复制)：217", text(ids, R.id.tv_current_video_model_id));
        assertEquals("切换ID之后杀死重启APP才能生效", WebScreensTest.toast());
        // the app's pages are asked for the new site
        WebView web = WebScreensTest.convenienceWebView(WebScreensTest.mainOnConvenienceTab());
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        // The prefix pins the query order: siteid=600 follows an empty uid and isnight=0.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "page?name=service&uid=&isnight=0&siteid=600&"));
    }

    @Test
    public void signaturePageAndSkeletonPage() throws Exception {
        // The returned server is not used here; the call only comes before any page opens.
        TestApp.server();
        // the installed app's signing certificate
        Signature certificate = new Signature("308201a53082010e");
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Setting this signature on the package info and reinstalling it makes the package manager
        // report this certificate, so the expected MD5 comes from the same bytes.
        info.signatures = new Signature[]{certificate};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Activity md5 = open(2, Md5Activity.class);
        assertEquals("查看签名", text(md5, R.id.title_tv));
        // The expected text is built with the same string resource, so only the MD5 value is under
        // test, not the resource's wording.
        assertEquals(md5.getString(R.string.md5_n_s, SystemConfig.encryptionMD5(certificate.toByteArray())), text(md5, R.id.md5_tv));
        assertEquals(md5.getString(R.string.rid_n_s, JPushInterface.getRegistrationID(md5)), text(md5, R.id.rid_tv));
        // A non-empty registration id keeps the previous check from passing on an empty value.
        assertTrue(JPushInterface.getRegistrationID(md5).length() > 0);

        Activity skeleton = open(3, ViewActivity.class);
        ViewGroup content = skeleton.findViewById(android.R.id.content);
        // Inflated with no parent as a reference; the page's first content child must have the
        // same class and child count.
        ViewGroup expected = (ViewGroup) LayoutInflater.from(skeleton).inflate(R.layout.view_video_skeleton, null);
        assertEquals(expected.getClass(), content.getChildAt(0).getClass());
        assertEquals(expected.getChildCount(), ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    /** The debug menu's row at position, tapped; the page it opens. */
    private static Activity open(int position, Class<? extends Activity> page) {
        Activity debug = WebScreensTest.open(DebugActivity.class, null);
        ListView list = debug.findViewById(R.id.list_view);
        // The row order is fixed here, and the positions the tests pass, 0 to 3, index into it.
        assertEquals(Arrays.asList("切换Host", "切换SiteId", "查看签名", "骨架屏"), TestApp.texts(list));
        // The row view is passed with its position as both position and id, which fires the list's
        // item listener without a touch.
        list.performItemClick(list.getChildAt(position), position, position);
        // Robolectric only records the started intent; the page is checked by class name and then
        // built explicitly from that intent.
        Intent next = TestApp.nextStarted(debug);
        assertEquals(page.getName(), next.getComponent().getClassName());
        return WebScreensTest.open(page, next);
    }

    private static String text(Activity activity, int id) {
        // The cast fails the test if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
