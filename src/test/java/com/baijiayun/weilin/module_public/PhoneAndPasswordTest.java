/*
 * Drives the public module's phone-change and password-recovery screens under Robolectric against
 * a StubServer that PublicScreens starts, reading the SMS codes the server records and checking
 * the user record it stores. Each test types into fields and clicks views by id with the
 * PublicScreens helpers, then uses waitFor until the asynchronous replies have landed. A phone
 * change runs as two ChangePhoneActivity instances: the first checks the current number and starts
 * the second for a result. The tests hand each step's result back to its caller by hand with
 * receiveResult. setUp and tearDown start and stop the server around every test.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_public.activity.ChangePhoneActivity;
import com.baijiayun.weilin.module_public.activity.LoginActivity;
import com.baijiayun.weilin.module_public.activity.PasswordSettingsActivity;
import com.baijiayun.weilin.module_user.activity.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Phone change in two SMS steps and finding a lost password, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndPasswordTest {

    @Before
    public void setUp() throws Exception {
        PublicScreens.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, even one whose assertion failed, so the server from setUp is
        // always stopped.
        PublicScreens.stop();
    }

    @Test
    public void thePhoneChangesInTwoSmsSteps() throws Exception {
        PublicScreens.signIn();
        // the profile's change-phone item
        Intent opened = routed(ChangePhoneActivity.class, () -> ARouter.getInstance().build("/public/changephone").withString("phone", "13800000001").navigation());
        ChangePhoneActivity confirm = Robolectric.buildActivity(ChangePhoneActivity.class, opened).setup().get();
        click(confirm, R.id.send_code_txt);
        // The code only exists once the server has handled the send, so the test polls for it
        // before typing it.
        waitFor(() -> smsCode("13800000001") != null);
        type(confirm, R.id.code_edit, smsCode("13800000001"));
        click(confirm, R.id.submit_txt);
        // A correct code makes the first step start the second step for a result; the verify reply
        // is asynchronous, hence the wait.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(confirm).getNextStartedActivityForResult();
        // The second step is told apart by type 5 in its intent;
        // theNewPhoneIsRefusedUntilTheCurrentOneIsChecked builds that step directly from the same
        // extra.
        assertEquals(5, next.intent.getIntExtra("type", 0));

        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next.intent).setup().get();
        type(change, R.id.phone_edit, "13900000077");
        click(change, R.id.send_code_txt);
        waitFor(() -> smsCode("13900000077") != null);
        type(change, R.id.code_edit, smsCode("13900000077"));
        click(change, R.id.submit_txt);
        // The second step finishes only after the server has accepted the new number, so finishing
        // is the signal that the change went through.
        waitFor(change::isFinishing);

        assertEquals("13900000077", server.state.byField("users", "uid", 1).get("phone"));
        assertEquals("13900000077", shadowOf(change).getResultIntent().getStringExtra("phone"));
        // Handing the second step's OK result back to the first makes the first step finish too,
        // so both steps close together.
        shadowOf(confirm).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aChangedPhoneOpensLoginOnce() throws Exception {
        PublicScreens.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CourseTests.currentApplicationForARouter();
        // the profile opens the first step for its result, and that step the second
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        profile.jumpToSafeConfirm("13800000001");
        waitFor(() -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult first = shadowOf(profile).getNextStartedActivityForResult();
        ChangePhoneActivity confirm = Robolectric.buildActivity(ChangePhoneActivity.class, first.intent).setup().get();
        // Records which screen launched each step, as a real startActivityForResult would, so the
        // steps see a calling activity when they finish.
        shadowOf(confirm).setCallingActivity(profile.getComponentName());
        confirm.jumpToChangePhone("13800000001");
        ShadowActivity.IntentForResult second = shadowOf(confirm).getNextStartedActivityForResult();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, second.intent).setup().get();
        shadowOf(change).setCallingActivity(confirm.getComponentName());
        // Drops the starts made while the chain was being built, so only starts caused by
        // finishing the change are counted.
        shadowOf(app).clearNextStartedActivities();

        change.finishWork("13900000077");
        shadowOf(confirm).receiveResult(second.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        shadowOf(profile).receiveResult(first.intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        // Counts over about a second: 20 rounds of a 50 ms sleep followed by a main-looper idle,
        // so starts posted late are still caught.
        int logins = 0;
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // Drains every start queued so far in this round; each LoginActivity start adds 1.
            for (Intent opened; (opened = shadowOf(app).getNextStartedActivity()) != null; ) {
                logins += LoginActivity.class.getName().equals(opened.getComponent().getClassName()) ? 1 : 0;
            }
        }
        assertEquals(1, logins);
    }

    @Test
    public void theNewPhoneIsRefusedUntilTheCurrentOneIsChecked() throws Exception {
        PublicScreens.signIn();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent().putExtra("type", 5).putExtra("phone", "13800000001")).setup().get();
        type(change, R.id.phone_edit, "13900000078");
        click(change, R.id.send_code_txt);
        waitFor(() -> smsCode("13900000078") != null);
        type(change, R.id.code_edit, smsCode("13900000078"));
        click(change, R.id.submit_txt);
        waitFor(() -> "请先验证当前手机号".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("13800000001", server.state.byField("users", "uid", 1).get("phone"));
        assertFalse(change.isFinishing());
    }

    @Test
    public void aFoundPasswordReplacesTheOldOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(PasswordSettingsActivity.class.getName(), forgot.getComponent().getClassName());
        PasswordSettingsActivity find = Robolectric.buildActivity(PasswordSettingsActivity.class, forgot).setup().get();
        type(find, R.id.phone_edit, "13800000001");
        click(find, R.id.send_code_txt);
        waitFor(() -> smsCode("13800000001") != null);
        type(find, R.id.code_edit, smsCode("13800000001"));
        type(find, R.id.pwd_edit, "654321");
        click(find, R.id.submit_txt);
        waitFor(find::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
        assertEquals("654321", server.state.byField("users", "uid", 1).get("password"));
    }

    @Test
    public void aCodeIsSentAgainAfterASendFailed() throws Exception {
        Activity change = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent().putExtra("type", 5).putExtra("phone", "13800000001")).setup().get();
        // This screen is built directly from an intent with type 2, not reached through the login
        // screen.
        Activity find = Robolectric.buildActivity(PasswordSettingsActivity.class, new Intent().putExtra("type", 2)).setup().get();
        for (Activity screen : new Activity[]{change, find}) {
            TextView send = screen.findViewById(R.id.send_code_txt);
            type(screen, R.id.phone_edit, "13900000079");
            // the send fails with the server down, which ends the count it began
            server.stop();
            click(screen, R.id.send_code_txt);
            waitFor(send::isEnabled);
            // Brings the server back after the stop above; on the loop's next screen it is stopped
            // again before that screen's first send.
            PublicScreens.start();
            click(screen, R.id.send_code_txt);
            assertEquals("60", send.getText().toString());
            // the count runs out and gives the button back
            ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS);
            assertTrue(send.isEnabled());
        }
    }
}
