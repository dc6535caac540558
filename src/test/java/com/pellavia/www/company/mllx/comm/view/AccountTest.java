package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrolor.cache.GCacheUtils;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.comm.view.mine.AccountActivity;
import com.pellavia.www.company.mllx.comm.view.mine.EditDataActivity;
import com.pellavia.www.company.mllx.comm.view.mine.PhoneActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.TokenEvent;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab and the account, through the app's own screens from the main screen's
 * mine tab against the stand-in server: phone and third-party login, the user on the tab, the
 * profile, the phone, the account and security pages, logout and an expired token; then the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    private ActivityController<? extends Activity> main;
    private MineFragment mine;

    /** The main screen on its mine tab, nobody logged in. */
    @Before
    public void openMineTab() {
        server = TestApp.server();
        // ButterKnife takes taps again once its posted re-enable runs; a test that ended before
        // that (its main looper reset) leaves taps off for the rest of the JVM
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
        main = open(MainUtils.getMainClz(), new Intent());
        ((ViewPager) main.get().findViewById(R.id.main_viewpager)).setCurrentItem(AppConstant.MenuResources.MINE_INDEX, false);
        for (Fragment f : ((FragmentActivity) main.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        idle();
        // what the main screen started on its own is no test's concern
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** Closes what the test opened (so none is left listening for events) and logs out. */
    @After
    public void closeAll() {
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        if (UserHelper.getInstance().isLogin()) UserHelper.getInstance().logout();
    }

    @Test
    public void phoneLoginWithCodeFromServer() {
        LoginActivity login = loginByPhone("13900000011");
        // a new account has no name yet: login closes onto the first-login profile page
        assertTrue(login.isFinishing());
        assertTrue(started(EditDataActivity.class).getBooleanExtra("BOOLEAN", false));
        assertEquals("13900000011", UserHelper.getInstance().getLogin().getUsername());
        assertTrue(TestApp.waitFor(() -> shown(R.id.user_ly) && !shown(R.id.login_ly), 10000));
    }

    @Test
    public void thirdPartyLoginFromMineTab() {
        click(tab(R.id.qq_img));
        // the Umeng stand-in answers with the QQ account of stubs/umeng-account.properties
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isLogin(), 10000));
        assertTrue(TestApp.waitFor(() -> "QQ user".equals(text(tab(R.id.nickname_tv))), 10000));
        // the account has no phone: binding one comes next
        PhoneActivity bind = open(PhoneActivity.class, started(PhoneActivity.class)).get();
        assertEquals("绑定手机号", text(bind, R.id.phone_title_tv));

        // the login screen's buttons sign in the same way (WeChat here), then close it
        UserHelper.getInstance().logout();
        click(tab(R.id.phone_img));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class)).get();
        click(login.findViewById(R.id.mine_login_weixin));
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isLogin() && login.isFinishing(), 10000));
        assertNotNull(started(PhoneActivity.class));
        assertTrue(TestApp.waitFor(() -> "WeChat user".equals(text(tab(R.id.nickname_tv))), 10000));
    }

    @Test
    public void mineTabShowsTheUserFromServer() throws IOException {
        loginByPhone("13800000001");
        assertTrue(TestApp.waitFor(() -> "湖畔居民".equals(text(tab(R.id.nickname_tv))), 10000));
        assertFalse(shown(R.id.login_ly));
        // the unread count the server keeps for the user
        assertTrue(TestApp.waitFor(() -> shown(R.id.message_number_tv), 10000));
        TestApp.screenshot(main.get(), "mine-user");
    }

    @Test
    public void editProfileKeptByServer() throws IOException {
        loginByPhone("13900000044");
        EditDataActivity edit = openEditData();

        pickAvatar(edit);
        enterName(edit, "新昵称");
        // sex, from the server's list
        click(edit.findViewById(R.id.rt_gender));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // birthday
        click(edit.findViewById(R.id.rt_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 5, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // city: province, city, district
        click(edit.findViewById(R.id.rt_city));
        ListView cities = cityList();
        for (int level = 0; level < 3; level++) {
            cities.performItemClick(null, 0, 0);
            idle();
        }
        List<String> chosen = List.of("新昵称", "女", "1995-6-20", "北京市 北京市 东城区");
        assertEquals(chosen, profile(edit));

        click(edit.findViewById(R.id.menu_tv));
        assertTrue(TestApp.waitFor(edit::isFinishing, 10000));
        assertTrue(toastSays("保存成功"));
        // the tab reloads the user from the server, and the profile opened again shows what it kept
        assertTrue(TestApp.waitFor(() -> "新昵称".equals(text(tab(R.id.nickname_tv))), 10000));
        EditDataActivity again = openEditData();
        assertEquals(chosen, profile(again));
        assertTrue(UserHelper.getInstance().getUser().getImg().contains("/files/up/"));
        TestApp.screenshot(again, "edit-data");
    }

    @Test
    public void changePhoneOnAccountPage() {
        loginByPhone("13900000055");
        ActivityController<AccountActivity> account = openAccount();
        assertEquals("139****0055", text(account.get(), R.id.phone_tv));

        click(account.get().findViewById(R.id.rt_phone));
        PhoneActivity phone = open(PhoneActivity.class, started(PhoneActivity.class)).get();
        assertEquals("更换手机号", text(phone, R.id.phone_title_tv));
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("13900000056");
        ((EditText) phone.findViewById(R.id.edt_ver)).setText(sendCode(phone.findViewById(R.id.tv_ver), "13900000056"));
        click(phone.findViewById(R.id.tv_click));
        assertTrue(TestApp.waitFor(phone::isFinishing, 10000));
        assertTrue(toastSays("绑定成功"));

        // back on the account page; and the server keeps it: the new number logs the same account in
        account.pause().resume();
        assertEquals("139****0056", text(account.get(), R.id.phone_tv));
        int id = UserHelper.getInstance().getLogin().getId();
        UserHelper.getInstance().logout();
        loginByPhone("13900000056");
        assertEquals(id, UserHelper.getInstance().getLogin().getId());
    }

    @Test
    public void securityPage() {
        // nothing in the app starts it: opened directly
        SecurityActivity security = open(SecurityActivity.class, new Intent()).get();
        assertEquals("账号与安全", text(security, R.id.title_tv));
        assertTrue(security.findViewById(R.id.rt_data).isShown());
        assertTrue(security.findViewById(R.id.rt_phone).isShown());
    }

    @Test
    public void logoutFromSettings() {
        loginByPhone("13900000077");
        SettingActivity settings = openSettings();
        assertTrue(settings.findViewById(R.id.exit_login_tv).isShown());

        click(settings.findViewById(R.id.exit_login_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textView2));
        assertFalse(UserHelper.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(TestApp.waitFor(() -> shown(R.id.login_ly) && !shown(R.id.user_ly), 10000));
    }

    @Test
    public void expiredTokenSendsUserToLogin() throws IOException {
        loginByPhone("13900000088");
        loginElsewhere("13900000088");
        // back to the tab: its calls carry the old token, which the server now refuses
        main.pause().resume();
        assertTrue(TestApp.waitFor(() -> !UserHelper.getInstance().isLogin(), 10000));
        assertNotNull(started(LoginActivity.class));
        assertTrue(toastSays("登录已失效"));
        assertTrue(TestApp.waitFor(() -> shown(R.id.login_ly), 10000));
    }

    // ---- the rules, branches and error paths the jobs rest on

    @Test
    public void profileAskedForBeforeTheUserLoadsWaitsNoLongerThanTheScreen() {
        loginByPhone("13800000001");
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isUser(), 10000));
        UserEntity user = UserHelper.getInstance().getUser();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        // the user's record is missing (its request failed), once the login's requests have come
        // back: the edit button waits for it
        GCacheUtils users = ReflectionHelpers.getField(UserHelper.getInstance(), "utils");
        for (int quiet = 0; quiet < 3; quiet = UserHelper.getInstance().isUser() ? 0 : quiet + 1) {
            users.put("user", null);
            idle();
        }
        click(tab(R.id.edit_data_tv));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the screen closes; a record that comes afterwards opens nothing
        opened.remove(main);
        main.pause().stop().destroy();
        UserHelper.getInstance().setUser(user);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyAndWrongInput() {
        click(tab(R.id.phone_img));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class)).get();
        EditText phone = login.findViewById(R.id.mine_login_phone);
        EditText code = login.findViewById(R.id.mine_login_yzma_edit);
        TextView send = login.findViewById(R.id.mine_login_yzma);
        View submit = login.findViewById(R.id.mine_login_btn);

        // no number: no code is sent; a number the server does not take
        click(send);
        assertTrue(toastSays("请输入手机号"));
        phone.setText("12345");
        click(send);
        assertTrue(toastSays("手机号格式不正确"));
        // a good number: the code is sent and the button counts down
        phone.setText("13900000099");
        String right = sendCode(send, "13900000099");
        assertTrue(send.getText().toString().endsWith("秒"));
        // login stays off until both fields are filled, and an empty code is refused anyway
        assertFalse(submit.isEnabled());
        click(submit);
        assertTrue(toastSays("请输入验证码"));
        // a wrong code: the server refuses it and nobody is logged in
        code.setText(right.equals("000000") ? "111111" : "000000");
        assertTrue(submit.isEnabled());
        click(submit);
        assertTrue(toastSays("验证码错误"));
        assertFalse(UserHelper.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneChangeRefused() {
        loginByPhone("13900000111");
        PhoneActivity phone = open(PhoneActivity.class, new Intent()).get();
        EditText number = phone.findViewById(R.id.edt_phone);
        EditText code = phone.findViewById(R.id.edt_ver);
        View submit = phone.findViewById(R.id.tv_click);
        click(phone.findViewById(R.id.tv_ver));
        assertTrue(toastSays("请输入手机号"));
        number.setText("13800000001");
        assertFalse(submit.isEnabled());
        code.setText("000000");
        assertTrue(submit.isEnabled());
        // a code never sent, then the number of another account
        click(submit);
        assertTrue(toastSays("验证码错误"));
        code.setText(sendCode(phone.findViewById(R.id.tv_ver), "13800000001"));
        click(submit);
        assertTrue(toastSays("该手机号已绑定其他账号"));
        assertFalse(phone.isFinishing());
        assertEquals("13900000111", UserHelper.getInstance().getUser().getPhone());
    }

    @Test
    public void loggedOutTabAsksForLoginAndLogoutCanBeCancelled() {
        // logged out: the tab's own pages lead to login first
        for (int id : new int[]{R.id.mine_collection_ly, R.id.mine_history_ly, R.id.mine_msg_fy, R.id.edit_data_tv}) {
            click(tab(id));
            assertNotNull(started(LoginActivity.class));
        }
        // a refused token with nobody logged in sends nowhere
        EventBus.getDefault().post(new TokenEvent("登录已失效"));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        loginByPhone("13900000122");
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.exit_login_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textView1));
        assertTrue(UserHelper.getInstance().isLogin());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void firstLoginProfileWantsAvatarAndName() throws IOException {
        loginByPhone("13900000133");
        // first login: the setup page goes on only with both an avatar and a name
        EditDataActivity setup = open(EditDataActivity.class, started(EditDataActivity.class)).get();
        assertTrue(setup.findViewById(R.id.tv_next).isShown());
        assertTrue(setup.findViewById(R.id.rt_sbm).isShown());
        enterName(setup, "名字");
        assertEquals("名字", text(setup, R.id.nickname_tv));
        assertFalse(setup.findViewById(R.id.tv_next).isEnabled());
        pickAvatar(setup);
        assertTrue(setup.findViewById(R.id.tv_next).isEnabled());
        click(setup.findViewById(R.id.tv_next));
        assertTrue(TestApp.waitFor(setup::isFinishing, 10000));
        assertTrue(TestApp.waitFor(() -> "名字".equals(text(tab(R.id.nickname_tv))), 10000));
    }

    // ---- helpers

    /** Through the tab's phone button: the number, the code the server sent, login. */
    private LoginActivity loginByPhone(String number) {
        click(tab(R.id.phone_img));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class)).get();
        ((EditText) login.findViewById(R.id.mine_login_phone)).setText(number);
        ((EditText) login.findViewById(R.id.mine_login_yzma_edit)).setText(sendCode(login.findViewById(R.id.mine_login_yzma), number));
        click(login.findViewById(R.id.mine_login_btn));
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isLogin() && login.isFinishing(), 10000));
        return login;
    }

    /** Taps a send-code button and returns the code the server sent (its countdown has begun). */
    private String sendCode(View button, String number) {
        click(button);
        assertTrue(TestApp.waitFor(() -> !button.isEnabled(), 10000));
        return server.smsCode(number);
    }

    /** The same account logs in on another device: the server gives it a new token. */
    private void loginElsewhere(String number) throws IOException {
        new URL(server.url() + "v1/user/sendLoginCode?username=" + number).openStream().close();
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "v1/user/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("username=" + number + "&password=" + server.smsCode(number)).getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("token"));
    }

    /** The tab's edit button, once the user is loaded. */
    private EditDataActivity openEditData() {
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isUser(), 10000));
        click(tab(R.id.edit_data_tv));
        return open(EditDataActivity.class, started(EditDataActivity.class)).get();
    }

    /** The tab's "更多设置" row. */
    private SettingActivity openSettings() {
        RecyclerView rows = (RecyclerView) tab(R.id.recycler_view);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.texts(rows.getChildAt(i)).contains("更多设置")) row = rows.getChildAt(i);
        }
        click(row);
        return open(SettingActivity.class, started(SettingActivity.class)).get();
    }

    /** Settings, then its account row. */
    private ActivityController<AccountActivity> openAccount() {
        assertTrue(TestApp.waitFor(() -> UserHelper.getInstance().isUser(), 10000));
        click(openSettings().findViewById(R.id.item1));
        return open(AccountActivity.class, started(AccountActivity.class));
    }

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The last started activity of cls, those started before it passed over. */
    private static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        TestApp.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        }, 10000);
        assertNotNull(cls.getSimpleName() + " started", found[0]);
        return found[0];
    }

    private View tab(int id) {
        return mine.getView().findViewById(id);
    }

    private boolean shown(int id) {
        return tab(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static List<String> profile(Activity edit) {
        return List.of(text(edit, R.id.nickname_tv), text(edit, R.id.gender_tv), text(edit, R.id.birthday_tv), text(edit, R.id.city_tv));
    }

    private static boolean toastSays(String part) {
        return TestApp.waitFor(() -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && text(t.getView()).contains(part);
        }, 10000);
    }

    /** Taps and lets the main thread run on (ButterKnife takes one tap a frame, ClickProxy one in 500 ms). */
    private static void click(View view) {
        idle();
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The avatar row: the photo picker stand-in runs the system picker and hands the file back. */
    private void pickAvatar(Activity edit) throws IOException {
        click(edit.findViewById(R.id.rt_head));
        Intent pickerIntent = started(EasyPhotosActivity.class);
        Activity picker = open(EasyPhotosActivity.class, pickerIntent).get();
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        shadowOf(edit).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The name row: its input dialog. */
    private static void enterName(Activity edit, String name) {
        click(edit.findViewById(R.id.rt_nickname));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_taste)).setText(name);
        click(input.findViewById(R.id.send_tv));
    }

    /** A small picture to pick. */
    private static File png() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The list of the city picker popup shown last, once it has the provinces. */
    private static ListView cityList() {
        ListView[] list = new ListView[1];
        assertTrue(TestApp.waitFor(() -> {
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            list[0] = popup == null ? null : popup.getContentView().findViewById(R.id.city_listview);
            return list[0] != null && list[0].getAdapter() != null;
        }, 10000));
        return list[0];
    }
}
