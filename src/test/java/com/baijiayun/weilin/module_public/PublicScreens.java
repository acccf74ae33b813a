package com.baijiayun.weilin.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_course.CourseTests;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * What the module_public tests share: the stand-in server, the signed-in seed user, waiting for
 * the server's answers on the main looper, and looking up what a screen shows.
 */
final class PublicScreens {
    /**
     * One server per test, started in setUp and stopped in tearDown. It is static so the helpers
     * reach it without passing it.
     */
    static StubServer server;

    private PublicScreens() {
    }

    static void start() throws Exception {
        // Every test takes the same port, so stop must run before the next start.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    static void stop() {
        // The user manager is a singleton. Without clearing, a sign-in would carry into the next
        // test.
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    /** The seed user 1, signed in as the app keeps a user. */
    static Map<String, Object> signIn() {
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        // A real session on the server, so requests with this token are accepted.
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
        return user;
    }

    /**
     * The screen a caller opens (it must be the given one) through its route without a context, as ARouter starts it from
     * the Application (the one of this test: ARouter keeps the one it first started with).
     */
    static Intent routed(Class<? extends Activity> screen, Runnable caller) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it started with. This points it at this test's one,
        // so its starts are recorded on app.
        CourseTests.currentApplicationForARouter();
        caller.run();
        // the route's interceptors run off the main thread before it opens
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // what it started is seen; the screen's own starts come next
        shadowOf(app).clearNextStartedActivities();
        return opened;
    }

    /** The code the server sent to phone (it writes it to its log), or null. */
    static String smsCode(String phone) {
        // Null until the server has logged a code for the phone; callers poll on that.
        Map<String, Object> sms = server.state.find("sms_codes", c -> phone.equals(c.get("mobile")));
        return sms == null ? null : (String) sms.get("code");
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1200 polls 50 ms apart, about 60 seconds. The main looper is idled each time so
        // callbacks from the server's answers run.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more, so a condition reached on the last idle still passes.
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    /**
     * Depth-first, returning the first matching view, or null if none matches.
     */
    static TextView findText(View view, String text) {
        // contentEquals compares the shown CharSequence as text, spans included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView shown(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
