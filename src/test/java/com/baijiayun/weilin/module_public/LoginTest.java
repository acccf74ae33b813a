/*
 * Drives the login and password screens with the PublicScreens helpers and a server per test, and
 * records every login type posted on RxBus. The shared loginByCode path starts from
 * OneKeyLoginHelper.ensureLogin returning false, switches to code login and logs in with the
 * server's SMS code or a given one. The tests check four cases. A known phone is saved with the
 * server's token and posts types 99 then 1002. A wrong code shows the server's message. A new
 * phone goes to password setup and then the profile form. A WeChat account with no user binds a
 * phone on the password screen.
 */
package com.baijiayun.weilin.module_public;

import static com.baijiayun.weilin.module_public.PublicScreens.click;
import static com.baijiayun.weilin.module_public.PublicScreens.routed;
import static com.baijiayun.weilin.module_public.PublicScreens.server;
import static com.baijiayun.weilin.module_public.PublicScreens.smsCode;
import static com.baijiayun.weilin.module_public.PublicScreens.type;
import static com.baijiayun.weilin.module_public.PublicScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_public.activity.LoginActivity;
import com.baijiayun.weilin.module_user.activity.InfoEditActivity;
import com.baijiayun.weilin.module_public.activity.PasswordSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The login screen against the stand-in server: by SMS code, a wrong code, a new user's first
 * password, and a third-party account bound to a phone on the password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Holds login types in the order RxBus delivered them; registered in setUp and unsubscribed in
     * tearDown.
     */
    private final List<Integer> loginEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PublicScreens.start();
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, e -> loginEvents.add(e.getLoginType()));
    }

    @After
    public void tearDown() {
        RxBus.getInstanceBus().unSubscribe(this);
        PublicScreens.stop();
    }

    @Test
    public void smsCodeLoginSavesTheUserAndReturns() throws Exception {
        LoginActivity login = loginByCode("13800000001", null);
        // The user is saved only after the login reply arrives, so it is awaited first.
        waitFor(() -> UserLoginManager.getInstance().getCurrentUser() != null);

        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        assertEquals("13800000001", user.getUserPhone());
        // The saved token must be the one stored on user 1 in the server state.
        assertEquals(server.state.byField("users", "uid", 1).get("token"), user.getUserToken());
        // Both events are awaited before their order is compared.
        waitFor(() -> loginEvents.size() == 2);
        assertEquals(Arrays.asList(99, 1002), loginEvents);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = loginByCode("13800000001", "wrong");
        // The toast shows the message from the server's reply.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // No user is saved and the screen stays open for another try.
        assertNull(UserLoginManager.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewUserSetsAPasswordWithTheCodeThenFillsInTheProfile() throws Exception {
        LoginActivity login = loginByCode("13900000009", null);
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult setPwd = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PasswordSettingsActivity.class.getName(), setPwd.intent.getComponent().getClassName());
        // The login screen passes type 3 when it sends a new user to set a first password.
        assertEquals(3, setPwd.intent.getIntExtra("type", 0));

        PasswordSettingsActivity page = Robolectric.buildActivity(PasswordSettingsActivity.class, setPwd.intent).setup().get();
        type(page, R.id.pwd_edit, "secret1");
        type(page, R.id.pwd_confirm_edit, "secret1");
        click(page, R.id.submit_txt);
        waitFor(page::isFinishing);
        // The server state keeps the password as typed, so it is compared with the plain value.
        assertEquals("secret1", server.state.byField("users", "phone", "13900000009").get("password"));

        // The password screen's OK result is handed back by hand, and the login screen must then
        // open the profile form with the saved user's token as extra_token.
        shadowOf(login).receiveResult(setPwd.intent, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent profile = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(InfoEditActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(UserLoginManager.getInstance().getCurrentUser().getUserToken(), profile.getStringExtra("extra_token"));
        // The login screen stays open while the profile form is filled in.
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnboundWeChatAccountBindsAPhoneOnThePasswordScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls the presenter directly with an open id that no user in the server state holds yet.
        login.mPresenter.oauthLogin("wx-open-7", "1", "wx-token");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(PasswordSettingsActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen is opened with type 1, and the login screen finishes itself.
        assertEquals(1, bind.getIntExtra("type", 0));
        assertTrue(login.isFinishing());

        PasswordSettingsActivity page = Robolectric.buildActivity(PasswordSettingsActivity.class, bind).setup().get();
        type(page, R.id.phone_edit, "13800000001");
        click(page, R.id.send_code_txt);
        // The code is read back from the server once it has been sent.
        waitFor(() -> smsCode("13800000001") != null);
        type(page, R.id.code_edit, smsCode("13800000001"));
        type(page, R.id.pwd_edit, "123456");
        click(page, R.id.submit_txt);
        waitFor(() -> UserLoginManager.getInstance().getCurrentUser() != null);

        Map<String, Object> account = server.state.byField("users", "uid", 1);
        // The open id ends up on user 1, the account with this phone, and the saved token is that
        // user's token.
        assertEquals("wx-open-7", account.get("wx_openid"));
        assertEquals(account.get("token"), UserLoginManager.getInstance().getCurrentUser().getUserToken());
        waitFor(() -> loginEvents.contains(1002));
        assertTrue(page.isFinishing());
    }

    /**
     * Opens the login screen as a screen that needs a user does (one-key sign-in is not to be had,
     * so the login page), switches to code login, asks for a code and logs in with it (or with the
     * given one).
     */
    private LoginActivity loginByCode(String phone, String code) throws Exception {
        // With no user, ensureLogin must return false and start the login screen with isAgainLogin
        // true; routed hands back that intent.
        Intent asked = routed(LoginActivity.class, () -> assertFalse(OneKeyLoginHelper.ensureLogin()));
        assertTrue(asked.getBooleanExtra("isAgainLogin", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        // This toggle switches the screen to code login before the phone and code fields are used.
        click(login, R.id.tv_login_type);
        type(login, R.id.phone_edit, phone);
        click(login, R.id.send_code_txt);
        waitFor(() -> smsCode(phone) != null);
        // A null code means the test logs in with the code the server sent.
        type(login, R.id.code_edit, code == null ? smsCode(phone) : code);
        click(login, R.id.submit_txt);
        return login;
    }
}
