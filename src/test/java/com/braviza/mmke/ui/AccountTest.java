/*
 * Robolectric tests that drive the account screens through Phone: login by verify code and by
 * password, setting or skipping a password, the My tab's user and level display, editing the
 * profile, logging out, and the agreement page. Most tests prepare their state without the UI,
 * through AppTest's login and member or direct Api calls, and then check toasts, the top activity
 * and view texts. Each test uses its own phone number, so the accounts it creates do not clash
 * with those of another test.
 */
package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.braviza.mmke.AppTest;
import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.start.Phone;
import com.braviza.mmke.ui.account.SetPasswordActivity;
import com.braviza.mmke.ui.account.VerifyLoginActivity;
import com.braviza.mmke.ui.home.MainActivity;
import com.braviza.mmke.ui.my.PersonInfoActivity;
import com.braviza.mmke.ui.my.ShopActivity;
import com.braviza.mmke.ui.my.ShopOrdinaryActivity;
import com.braviza.mmke.ui.my.UserAgreementActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AccountTest extends AppTest {

    /** Collects the codes of the BaseEvents the app posts. */
    public static class Events {
        /**
         * Filled on the posting thread, because the subscriber uses the default thread mode; the
         * test reads it right after unregistering.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent<?> event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void codeLoginFromTheMyTab() {
        // Skips the first-start consent dialog so that the tab taps reach the main screen.
        agreed();
        phone.launch().tap("menu_my").tap("tv_un_login");
        assertEquals(VerifyLoginActivity.class, phone.top().getClass());

        // A ten-digit number fails the phone check; the eleven-digit number below passes it.
        phone.type("et_phone", "1381100001").tap("btn_send_verify");
        assertEquals("请输入正确手机号", phone.newToasts().get(0));
        String mobile = "13811000001";
        phone.type("et_phone", mobile).tap("btn_send_verify");
        assertEquals("验证码已发送", phone.newToasts().get(0));
        TextView send = (TextView) phone.find("btn_send_verify", 1);
        // After sending, the button shows a countdown ending in "s" and is disabled.
        assertTrue(send.getText().toString().endsWith("s"));
        assertFalse(send.isEnabled());

        phone.tap("btn_login");
        assertEquals("验证码不能为空", phone.newToasts().get(0));
        // Reads the code that the server issued for this number.
        String code = Phone.server.lastCode(mobile);
        // Changes only the first digit, so the wrong code keeps the right length: a code starting
        // with 0 gets 1, and any other gets 0.
        phone.type("et_verify_code", (code.startsWith("0") ? "1" : "0") + code.substring(1)).tap("btn_login");
        assertEquals("验证码错误", phone.newToasts().get(0));

        // Registered only around the successful login, so the collected codes come from that login
        // alone.
        Events events = new Events();
        EventBus.getDefault().register(events);
        phone.type("et_verify_code", code).tap("btn_login");
        EventBus.getDefault().unregister(events);
        assertTrue(events.codes.contains(2));
        assertTrue(AccountManager.getInstance().isLogin());
        assertEquals(SetPasswordActivity.class, phone.top().getClass());
    }

    @Test
    public void passwordLogin() {
        String mobile = "13811000002";
        // Creates the account and its password through the API, then logs out so that the screen
        // starts logged out.
        login(mobile);
        Api.getInstance().setPassword(password("abc123")).blockingFirst();
        AccountManager.getInstance().logout();

        // tv_login_way switches the screen to password mode, which the label then shows.
        phone.start(VerifyLoginActivity.class, null).tap("tv_login_way");
        assertEquals("密码登录", ((TextView) phone.find("tv_login_way_show", 1)).getText().toString());
        // A two-character password gets one toast, and a wrong six-character password gets another
        // from the login attempt.
        phone.type("et_phone", mobile).type("et_password", "ab").tap("btn_login");
        assertEquals("请输入正确密码", phone.newToasts().get(0));
        phone.type("et_password", "abc124").tap("btn_login");
        assertEquals("手机号或密码错误", phone.newToasts().get(0));
        phone.type("et_password", "abc123").tap("btn_login");
        assertTrue(AccountManager.getInstance().isLogin());
        // A null top activity means the login screen finished without starting another activity.
        assertNull(phone.top());
    }

    @Test
    public void setPasswordOrSkipOpensMain() {
        String mobile = "13811000003";
        login(mobile);
        agreed();
        // tv_break skips setting a password.
        phone.start(SetPasswordActivity.class, null).tap("tv_break");
        assertEquals(MainActivity.class, phone.top().getClass());

        phone.start(SetPasswordActivity.class, null).type("et_password", "pw8888").tap("btn_finish");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Type "1" logs in by password, so a 200 code shows that the password typed on the screen
        // was saved.
        LoginParam param = password("pw8888");
        param.setPhone(mobile);
        param.setType("1");
        assertEquals(200, Api.getInstance().login(param).blockingFirst().getCode());
    }

    @Test
    public void myTabShowsTheUserAndOpensTheShopByLevel() {
        String mobile = "13811000004";
        login(mobile);
        // The level is set to "2" only on the server; the My tab then shows it and opens
        // ShopActivity.
        member(mobile, "2");
        agreed();
        phone.launch().tap("menu_my");
        // The default nickname here ends with the number's last four digits.
        assertEquals("苗友0004", text("tv_user_nick"));
        assertEquals("金牌会员", text("tv_level"));
        assertTrue(text("tv_level_time").startsWith("有效期至"));
        phone.tap("tv_tab_right_1");
        assertEquals(ShopActivity.class, phone.top().getClass());

        member(mobile, "1");
        // After the level changes to "1" on the server, the same tab opens ShopOrdinaryActivity,
        // so the app reads the level again rather than keeping the earlier one.
        phone.back().tap("tv_tab_right_1");
        assertEquals(ShopOrdinaryActivity.class, phone.top().getClass());
    }

    @Test
    public void personInfoSavesTheNicknameAndAvatar() throws Exception {
        login("13811000005");
        agreed();
        phone.launch().tap("menu_my").tap("rl_user_info");
        assertEquals(PersonInfoActivity.class, phone.top().getClass());
        // pick hands a small PNG to the gallery request, and the app stays on PersonInfoActivity
        // afterwards.
        phone.tap("rl_avatar").pick(png());
        assertEquals(PersonInfoActivity.class, phone.top().getClass());
        phone.type("et_nick_name", "老树").tap("tv_right");
        assertEquals("保存成功", phone.newToasts().get(0));
        assertEquals("老树", text("tv_user_nick"));
        // Checks the server's record, not the screen, to confirm that the uploaded avatar is
        // stored as a PNG path.
        assertTrue(Api.getInstance().getUserInfo().blockingFirst().getData().getHeadImg().endsWith(".png"));
    }

    @Test
    public void logoutShowsTheLoggedOutHeader() {
        login("13811000006");
        agreed();
        phone.launch().tap("menu_my").tap("tv_tab_setting").tap("tv_logout");
        assertFalse(AccountManager.getInstance().isLogin());
        assertEquals(MainActivity.class, phone.top().getClass());
        // The logged-out header comes back, and tv_tab_pub_1 then leads to the login screen.
        assertEquals("登录/注册", text("tv_un_login"));
        phone.tap("tv_tab_pub_1");
        assertEquals(VerifyLoginActivity.class, phone.top().getClass());
    }

    @Test
    public void agreementPageShowsItsTitleAndCloses() {
        phone.start(VerifyLoginActivity.class, null).tap("tv_yhxy");
        assertEquals(UserAgreementActivity.class, phone.top().getClass());
        // The WebView is the coordinator's first child.
        WebView web = (WebView) ((ViewGroup) phone.find("coordinator", 1)).getChildAt(0);
        assertEquals("https://app.example/yhxy.html", shadowOf(web).getLastLoadedUrl());
        // The test delivers the page title itself through the chrome client, then settles pending
        // UI work before reading the title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        phone.settle();
        assertEquals("用户协议", text("tv_title"));
        phone.tap("ibtn_left");
        assertEquals(VerifyLoginActivity.class, phone.top().getClass());
    }

    /**
     * Sets only the password; callers add the phone and type where a login needs them.
     */
    private static LoginParam password(String password) {
        LoginParam param = new LoginParam();
        param.setPassword(password);
        return param;
    }
}
